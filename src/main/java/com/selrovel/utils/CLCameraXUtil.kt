package com.selrovel.utils

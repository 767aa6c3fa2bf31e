/*
 * Declares an empty class with no state or behaviour.
 */
package com.selrovel.fragment.Pad.AddManually

class CLAddManuallyViewModel

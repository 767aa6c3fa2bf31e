/*
 * Holds the database file name that CLDataBaseManager passes to Room for CLDatabase.
 */
@file:JvmName("CLDataBaseManagerKt")

package com.selrovel.model

internal const val DATABASE_NAME  = "ChromaLink-database"

/*
 * Empty public class in the model package, with no fields or methods.
 */
package com.selrovel.model;

public class CLSetDBEntity_$$ExternalSynthetic0 {
}

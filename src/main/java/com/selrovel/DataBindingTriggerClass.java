/*
 * Declares an empty public class that has no fields or methods.
 */
package com.selrovel;

public class DataBindingTriggerClass { }

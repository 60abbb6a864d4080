/*
 * Declares an empty public class with no fields or methods.
 */
package com.telmerel.client;

public class ObjectDefineGenerator {
	
}

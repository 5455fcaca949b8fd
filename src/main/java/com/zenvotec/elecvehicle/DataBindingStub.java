/*
 * Empty class with no members or behavior.
 */
package com.zenvotec.elecvehicle;

public class DataBindingStub {
}

/*
 * Declares an empty public class with no fields or methods.
 */
package gal.xunta.birding;

public class DataBindingTriggerClass {}

/*
 * Declares an empty class with no members, constructors or behaviour.
 */
package gal.xunta.birding.data.api.dates

class `DatesUpdateDTO$$ExternalSyntheticBackport0`

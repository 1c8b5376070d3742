/*
 * A public class in the main package with no members.
 */
package manas.Main;

public class Parser {
}

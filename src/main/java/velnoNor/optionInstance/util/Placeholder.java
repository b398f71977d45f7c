/*
 * Empty package-private class with no fields or methods.
 */
package velnoNor.optionInstance.util;

class Placeholder {

}

/*
 * Empty package-private class with no members or behaviour.
 */
package velnoNor.lifetimeCoDed.staSig.net.filedownload;

class Placeholder {}

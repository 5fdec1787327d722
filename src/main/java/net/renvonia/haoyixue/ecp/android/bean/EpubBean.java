/*
 * Pair of public href and tilte strings, with no accessors.
 */
package net.renvonia.haoyixue.ecp.android.bean;

public class EpubBean {

    public String href;
    public String tilte;
}

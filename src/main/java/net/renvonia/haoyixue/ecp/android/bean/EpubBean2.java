/*
 * Same two public fields as EpubBean, but a distinct type.
 */
package net.renvonia.haoyixue.ecp.android.bean;

public class EpubBean2 {

    public String href;
    public String tilte;
}

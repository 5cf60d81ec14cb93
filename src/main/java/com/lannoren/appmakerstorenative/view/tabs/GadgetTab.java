package com.lannoren.appmakerstorenative.view.tabs;

/**
 * A tab that a gadget screen puts in its activity's action bar.
 */
public class GadgetTab {
}

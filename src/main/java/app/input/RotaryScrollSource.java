/*
 * Marker interface: a RotaryScrollSource is a DelegateNode and adds no methods.
 */
package app.input;

import node.DelegateNode;

public interface RotaryScrollSource extends DelegateNode {}

/*
 * Shared empty Node array and a Token that StateRef stores in place of null.
 */
package app.core;

import nodes.Node;
import tokens.Token;

public abstract class Constants {
   public static final Node[] EMPTY_NODE_ARRAY = new Node[0];
   public static final Token SENTINEL = new Token(6);
}

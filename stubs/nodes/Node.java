// Stand-in for a kotlinx.coroutines list node.
package nodes;

public class Node {
}

package node;

/** A node of the modifier tree that a modifier hands its work to. */
public interface DelegateNode {
}

// Stand-in for the owner that ActionFunction's kind 2 wraps an entry for.
package h0;

public interface i_2 {
}

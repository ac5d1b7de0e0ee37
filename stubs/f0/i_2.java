// Stand-in for a map entry that ActionFunction's kind 2 wraps.
package f0;

public interface i_2 {
}

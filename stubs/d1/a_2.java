// Stand-in for a Kotlin collection that ActionFunction's kind 1 compares with.
package d1;

public interface a_2 {
}

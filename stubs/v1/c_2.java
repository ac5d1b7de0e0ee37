// Stand-in for the target that ActionFunction's other kinds call.
package v1;

public interface c_2 {
    Object b(Integer value);
}

// Stand-in for a Kotlin marker interface that UrlSettings implements.
package c1;

public interface a_2 {
}

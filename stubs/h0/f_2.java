// Stand-in for the wrapper of an entry that ActionFunction's kind 2 makes.
package h0;

public final class f_2 {
    public final i_2 owner;
    public final f0.i_2 entry;

    public f_2(i_2 owner, f0.i_2 entry) {
        this.owner = owner;
        this.entry = entry;
    }
}

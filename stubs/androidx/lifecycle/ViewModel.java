// Stand-in for androidx's ViewModel: the base of the models a ViewModelStore keeps.
package androidx.lifecycle;

public abstract class ViewModel {
}

// Stand-in for androidx's CreationExtras: the extras handed to a view model factory; none are read here.
package viewmodel;

public class CreationExtras {
}

// Generated form: the app's androidx.databinding.DataBindingComponent, which the data-binding compiler
// writes into each app (the served runtime does not hold it). The app's binding adapters are all static,
// so the component carries no getters.
package androidx.databinding;

public interface DataBindingComponent {
}

// Stands in for androidx.databinding.DataBindingComponent, which the data-binding compiler (not part of
// this Maven build) generates for each app. The app's binding adapters are all static, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}

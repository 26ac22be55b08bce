// Stand-in for the Android view-model library (not served here): marker for a view that a view
// model drives.
package eu.inloop.viewmodel;

public interface IView {
}

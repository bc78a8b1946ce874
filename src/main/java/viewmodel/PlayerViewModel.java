/*
 * Adds nothing of its own; every member comes from TranslationViewModel.
 */
package viewmodel;

public class PlayerViewModel extends app.viewmodel.TranslationViewModel {
}

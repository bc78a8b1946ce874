/*
 * A subclass with no members of its own, so it behaves exactly as TranslationViewModel.
 */
package viewmodel;

public class SettingsViewModel extends app.viewmodel.TranslationViewModel {
}

/*
 * Callback a host activity must implement to receive a CodeRegisterModel; LoginWebDialog enforces
 * it.
 */
package app.cardentry;

import io.zenderen.zenderen.models.CodeRegisterModel;

public interface DismissListener{
    public void onDismiss(final CodeRegisterModel codeRegisterModel);

}

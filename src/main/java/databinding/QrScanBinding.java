/*
 * Holds the views of a scan screen: a DecoratedBarcodeView, a manual code field, close and submit
 * buttons and the root container.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import io.zenderen.zenderen.R;

public class QrScanBinding extends androidx.databinding.ViewDataBinding {
    public final DecoratedBarcodeView barcodeScanner;
    public final View closeButton;
    public final EditText codeInput;
    public final ViewGroup rootLayout;
    /**
     * Uses the same id as barcodeScanner, so both fields point at one DecoratedBarcodeView.
     */
    public final DecoratedBarcodeView scannerView;
    public final TextView serialText;
    public final View submitButton;

    public QrScanBinding(View root) {
        super(root);
        barcodeScanner = root.findViewById(R.id.barcode_scanner);
        closeButton = root.findViewById(R.id.close_button);
        codeInput = root.findViewById(R.id.code_input);
        rootLayout = root.findViewById(R.id.root_layout);
        scannerView = root.findViewById(R.id.barcode_scanner);
        // Uses the same id as codeInput, so this is that one EditText, typed here as a TextView,
        // which EditText extends.
        serialText = root.findViewById(R.id.code_input);
        submitButton = root.findViewById(R.id.submit_button);
    }
}

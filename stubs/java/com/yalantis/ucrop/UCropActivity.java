// Stand-in for uCrop's crop screen: crops nothing and returns its input uri as the result's output uri.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri input = getIntent().getParcelableExtra("com.yalantis.ucrop.InputUri");
        setResult(RESULT_OK, new Intent().putExtra("com.yalantis.ucrop.OutputUri", input));
        finish();
    }
}

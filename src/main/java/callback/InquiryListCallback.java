/*
 * Handles the inquiry list response. On success the list is parsed and written to the inquiry
 * table in one database run that first deletes the email's old rows, and then it is handed to
 * liveData. Every failure hands null instead.
 */
package callback;

import android.app.Activity;
import android.content.ContentValues;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import java.util.ArrayList;

import api.ApiResponse;
import handlers.DaoHolder;
import io.zenderen.zenderen.database.AppDatabase;
import io.zenderen.zenderen.database.AppDatabase_Impl;
import repository.AccountRepository;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppUtils;

/**
 * The member's inquiries arrived: they replace the ones kept on the device for the email and reach
 * liveData (null when the request failed).
 */
public final class InquiryListCallback implements Callback<ApiResponse> {
    public final AccountRepository repository;
    public final Activity activity;
    public final AppDatabase database;
    public final String email;
    public final MutableLiveData liveData;

    public InquiryListCallback(AccountRepository repository, Activity activity, AppDatabase database, String email, MutableLiveData liveData) {
        this.repository = repository;
        this.activity = activity;
        this.database = database;
        this.email = email;
        this.liveData = liveData;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        ApiResponse body = response.body();
        // A missing body and a body AppUtils does not judge successful both end here with null, so
        // observers cannot tell these cases apart.
        if (body == null || !AppUtils.isSuccess(body)) {
            // An expired token, checked only on a non-null body, additionally shows the
            // login-expired notice on the activity.
            if (body != null && AppUtils.isTokenExpired(body)) AppUtils.showLoginExpired(activity);
            liveData.k(null);
            return;
        }
        ArrayList list = DaoHolder.list(body, Object.class);
        Gson gson = new Gson();
        ((AppDatabase_Impl) database).run(false, true, db -> {
            // Deleting before inserting leaves exactly the received items for this email, and rows
            // of other emails stay. Example: three stored and two received leaves two.
            db.delete("inquiry", "email = ?", new String[]{email});
            for (Object item : list) {
                ContentValues row = new ContentValues();
                row.put("email", email);
                // Each item is stored as its Gson JSON text in the data column, so reading it back
                // needs Gson too.
                row.put("data", gson.toJson(item));
                db.insert("inquiry", null, row);
            }
            return null;
        });
        liveData.k(list);
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        liveData.k(null);
    }
}

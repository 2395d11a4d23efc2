/*
 * Searches Pixabay photos, shows them in a three-column grid, and turns a picked photo into a
 * creator background. onCreate runs a first search for a default term. Each confirmed search puts
 * in a fresh templateList and then calls fetchData, which queues a Volley GET and fills that list
 * from the JSON hits. backgroundImage, the BackgroundImage callback, starts a crop of the given
 * Uri, and onActivityResult takes the cropped path and opens CreatorActivity with it. A response
 * that arrives after a newer search has replaced templateList is dropped.
 */
package app.typographic.typographic.pixabay;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.R;
import app.typographic.typographic.entities.data.CreatorBackgroundType;
import app.typographic.typographic.helpers.CropHelper;
import app.typographic.typographic.manager.HostManager;
import app.typographic.typographic.manager.LocalFileManager;
import app.typographic.typographic.monetization.Ads;
import app.typographic.typographic.ui.creator.CreatorActivity;
import app.typographic.typographic.utils.Preferences;
import app.typographic.typographic.utils.VolleySingleton;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.mancj.materialsearchbar.MaterialSearchBar;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PixabayActivity extends AppCompatActivity implements BackgroundImage {
    ImageView imageViewBack;
       PixabayAdapter pixabayAdapter;
    RecyclerView recyclerView;
    /**
     * Backing list for the grid. A new instance is made before every fetch, and fetchData uses its
     * identity to tell whether a response is still current.
     */
    ArrayList<PixabayModel> templateList;
    private RequestQueue requestQueue;
    private MaterialSearchBar searchBar;

    public String searchTerm;

    /**
     * Ends in "q=", so the percent-encoded search term is appended directly and endUrl follows it.
     */
    public String beginUrl = HostManager.url("https://pixabay.com/api/?key=PIXABAY_API_KEY&q=");
    /**
     * The int 200 is concatenated as text, so each request asks for up to 200 photo hits with safe
     * search on.
     */
    public String endUrl = "&image_type=photo&safesearch=true&per_page=" + 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pixabay);

        recyclerView = findViewById(R.id.background_recyclerView);

        // Banner and full-screen ads run only for users who are not premium.
        if (!Preferences.isPremium(this)) {
            Ads.bannerPixabay(this);
            Ads.showFullPixabay(this);

        }
        searchBar = findViewById(R.id.background_search);

        imageViewBack = findViewById(R.id.pixabay_back);
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });

        requestQueue = VolleySingleton.getmInstance(this).getRequestQueue();
        templateList = new ArrayList<>();
        // Default query, so the grid loads results before the user searches.
        searchTerm = "Mountain";
        recyclerView.setHasFixedSize(true);
        GridLayoutManager verticalLayoutManager
                = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(verticalLayoutManager);
        requestQueue= VolleySingleton.getmInstance(PixabayActivity.this).getRequestQueue();
        templateList = new ArrayList<>();
        fetchData();


        searchBar.setOnSearchActionListener(new MaterialSearchBar.OnSearchActionListener() {
            @Override
            public void onSearchStateChanged(boolean enabled) {

            }

            @Override
            public void onSearchConfirmed(CharSequence text) {

                // The confirmed text becomes the query for the next fetch, and the toast echoes it
                // back.
                searchTerm = String.valueOf(text);
                Toast.makeText(PixabayActivity.this, String.valueOf(text), Toast.LENGTH_SHORT).show();

                recyclerView.setHasFixedSize(true);
                GridLayoutManager verticalLayoutManager
                        = new GridLayoutManager(PixabayActivity.this, 3);
                recyclerView.setLayoutManager(verticalLayoutManager);
                requestQueue= VolleySingleton.getmInstance(PixabayActivity.this).getRequestQueue();
                // A new list instance makes any response still in flight for the previous query
                // stale, so the guard in fetchData ignores it.
                templateList = new ArrayList<>();
                fetchData();
            }

            @Override
            public void onButtonClicked(int buttonCode) {

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();

    }


    /**
     * Builds the URL from searchTerm and queues one GET on the shared Volley queue. It then adds
     * one PixabayModel per hit to the list that was current when the call started.
     */
    private void fetchData() {
        // Only a toast is shown here. There is no return, so the dialog and the request below
        // still go ahead.
        if (!Preferences.isNetworkAvailable(this)) {
            Toast.makeText(this, "Please make sure you've a valid internet connection", Toast.LENGTH_SHORT).show();

        }

        final SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));

        pDialog.setCancelable(true);
        pDialog.show();

        // Example: searchTerm "red car" gives beginUrl + "red%20car" + endUrl.
        String url = beginUrl + Uri.encode(searchTerm) + endUrl;

        // onResponse compares this captured reference against templateList to detect a newer
        // search.
        final ArrayList<PixabayModel> requestList = templateList;
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // templateList was replaced by a later search, so these hits belong to an
                        // old query and would otherwise mix into the new list.
                        if (requestList != templateList) {
                            return;
                        }
                        try {
                            JSONArray jsonArray = response.getJSONArray("hits");
                            for(int i=0;i<jsonArray.length(); i++ ){
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                // Each hit must carry fullHDURL, id, likes and tags. A missing or
                                // mistyped key throws JSONException and ends the loop, so the
                                // adapter update below is skipped while hits already added stay in
                                // the list.
                                String smallpixabay = jsonObject.getString("fullHDURL");
                                String imageId = String.valueOf(jsonObject.getInt("id"));
                                String imageLikes = String.valueOf(jsonObject.getInt("likes"));
                                String imageTags = jsonObject.getString("tags");



                                PixabayModel pixabayModel = new PixabayModel();


                                pixabayModel.setPixabay(smallpixabay);
                                pixabayModel.setImageId(imageId);



                                templateList.add(pixabayModel);
                            }

                            // A fresh adapter over the current list is bound on every successful
                            // response.
                            pixabayAdapter = new PixabayAdapter( PixabayActivity.this,templateList);
                            recyclerView.setAdapter(pixabayAdapter);
                            pixabayAdapter.notifyDataSetChanged();


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request only shows a toast. The grid keeps whatever adapter it already
                // had.
                Toast.makeText(PixabayActivity.this, "Could not load images, please try again", Toast.LENGTH_SHORT).show();
            }
        });

        requestQueue.add(jsonObjectRequest);

        // dismisses the progress dialog after 3 seconds
        new Handler().postDelayed(() -> {

            // Dismissal is timed and not tied to the response, so the dialog can close before or
            // after the images arrive. setCancelable(true) also lets the user close it sooner.
            pDialog.dismiss();
        }, 3000);
    }

    public void backClick(View view) {
    }

    /**
     * A picked photo, downloaded, is cropped first; the crop comes back with request code 1717.
     */
    @Override
    public void backgroundImage(Uri uri) {
        // The picked Uri is the crop source, and the result is written as a file Uri to the temp
        // file that LocalFileManager provides.
        CropHelper.INSTANCE.cropImage(this, uri, Uri.fromFile(LocalFileManager.INSTANCE.getTempBackgroundAfterCropFile()));
    }

    public void showPopup(View view) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1717 is handled. The path read from the
        // result intent opens the creator screen with that image as its background.
        if (requestCode == 1717 && resultCode == RESULT_OK) {

            CropHelper mUtils = CropHelper.INSTANCE;
            String string = mUtils.getPathFromIntent(data);
            CreatorBackgroundType bg =new CreatorBackgroundType.Image(string);

            CreatorActivity.Companion.startWithBackground(this,bg);

        }

    }
}

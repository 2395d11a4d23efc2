/*
 * Activity whose onCreate only runs the superclass setup; it sets no content view or state.
 */
package app.typographic.typographic.ui.store;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SearchActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
}

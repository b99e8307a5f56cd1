/*
 * Lists every file in the app's save folder on external storage and shows them in a grid through
 * GalleryAdapter. The folder is read once in onCreate, so photos saved later appear only after the
 * activity is created again. The same path list goes to LinkHolder.imageUris, so the preview
 * screen indexes the same entries. A missing or empty folder gives an empty grid and a toast.
 */
package galaxy.photoeditor.Activities;

import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import galaxy.photoeditor.R;
import galaxy.photoeditor.Views.LinkHolder;
import galaxy.photoeditor.adapters.GalleryAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * My Work: the photos saved by the editor, one row each; the rows preview, share, set the
 * wallpaper and delete through GalleryAdapter.
 */
public class MyCreationActivity extends android.support.v7.app.AppCompatActivity {

    GridView galleryGrid;
    ImageView closeButton;
    /**
     * One list instance, filled in onCreate and handed both to the adapter and to LinkHolder.
     */
    ArrayList<String> imagePaths = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);

        getSupportActionBar().hide();

        closeButton = (ImageView) findViewById(R.id.iv_Close);
        closeButton.setOnClickListener(new CloseOnClickListener(this));
        galleryGrid = (GridView) findViewById(R.id.gv_My_Work);

        // The folder saveBitmapToFile in ImageEditingActivity writes to.
        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                + LinkHolder.folderName);
        // listFiles returns null when the folder is missing or can't be read, hence the check; the
        // array's order isn't defined, so the grid follows whatever order the file system gives.
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                imagePaths.add(file.getAbsolutePath());
            }
        }

        // The preview reads LinkHolder.imageUris by position; sharing the adapter's list keeps
        // it in step when a row is deleted.
        LinkHolder.imageUris = imagePaths;
        galleryGrid.setAdapter(new GalleryAdapter(this, imagePaths));

        // Checked after the adapter is set, so the empty grid is already showing when the toast
        // appears.
        if (imagePaths.size() == 0)
            Toast.makeText(this, "No Image Found..", Toast.LENGTH_LONG).show();
    }
}

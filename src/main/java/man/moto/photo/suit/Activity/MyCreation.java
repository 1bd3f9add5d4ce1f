/*
 * Lists saved images from the app's folder in external storage. onCreate empties the static
 * savedPaths, refills it by scanning that folder, and hands the same list to a GalleryAdapter for
 * the ListView. Tapping a row opens a full-screen view through CreationItemClickListener, and back
 * returns to MainActivity.
 */
package man.moto.photo.suit.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

import app.ui.GalleryAdapter;
import man.moto.photo.suit.R;

public class MyCreation extends Activity {


    ListView listView;
    /**
     * Static, so it outlives this screen and CreationItemClickListener can read it directly.
     * onCreate clears it before rescanning so that repeat visits don't duplicate paths.
     */
    public static ArrayList<String> savedPaths =new ArrayList<>();
    GalleryAdapter adapter;
    public static int selectedIndex;
    ImageView backButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        listView = (ListView) this.findViewById(R.id.galleryiv);


        adapter=new GalleryAdapter(this,savedPaths);
        savedPaths.clear();
        scanDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/" + getString(R.string.dirname)+"/"));

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new CreationItemClickListener(this));



        backButton=(ImageView)findViewById(R.id.prevButton);
        backButton.setOnClickListener(new BackClickListener(this));

    }


    private void scanDirectory(File parent) {
        File[] filesinpCurrentDir = parent.listFiles();
        // listFiles returns null for a missing or unreadable folder, which gives -1 here so
        // nothing is added. Otherwise the files are walked from last to first.
        int i =  (filesinpCurrentDir != null) ? filesinpCurrentDir.length - 1 : -1;
        while(i >= 0){
            String path = filesinpCurrentDir[i].toString();
            File f = new File(path);
            Log.d("" + f.length(), "" + f.length());
            // Keeps files larger than 1024 bytes whose full path contains .jpg, .png or .jpeg
            // anywhere, not only at the end. Subfolders are not entered.
            if(f.length() > 1024 && ( f.toString().contains(".jpg") || f.toString().contains(".png") || f.toString().contains(".jpeg"))) {
                savedPaths.add(path);


            }
            System.out.println(path);
            i--;
        }
    }

    public void onBackPressed(){
        Intent i=new Intent(getApplicationContext(),MainActivity.class);
        // CLEAR_TOP finishes any activities above an existing MainActivity in the task instead of
        // stacking a new copy on top.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        MyCreation.this.finish();
    }


}

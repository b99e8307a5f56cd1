/*
 * Wires every button on the share screen to this activity's single onClick. onCreate sets the
 * layout, hides the action bar and calls initViews, which finds each button, shows the saved path
 * and displays the image. Each click builds an ACTION_SEND intent for the file at
 * LinkHolder.imagePath, then the view id picks whether to leave the screen, go home, target one
 * app or open the chooser.
 */
package galaxy.photoeditor.Activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import galaxy.photoeditor.R;
import galaxy.photoeditor.Views.LinkHolder;

import java.io.File;

/**
 * Shows the image held in LinkHolder.shareBitmap and sends the file at LinkHolder.imagePath to one
 * named app or to the system chooser.
 */
public class ShareActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * One button per share target; each uses this activity as its click listener.
     */
    ImageView backButton, homeButton, instagramButton, whatsappButton, facebookButton, shareMoreButton,twitterButton;
    Bitmap sharedBitmap;
    ImageView imageView;
    TextView pathText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        getSupportActionBar().hide();
        initViews();
    }

    private void initViews() {
        pathText = (TextView) findViewById(R.id.tv_Title_Share);
        backButton = (ImageView) findViewById(R.id.iv_Back_Share);
        backButton.setOnClickListener(this);
        homeButton = (ImageView) findViewById(R.id.iv_Home);
        homeButton.setOnClickListener(this);
        // pathText is reassigned here, so after initViews it refers to the ic_path view, which
        // shows the saved image path.
        pathText = (TextView) findViewById(R.id.ic_path);
        pathText.setText(LinkHolder.imagePath);
        instagramButton = (ImageView) findViewById(R.id.iv_instagram);
        instagramButton.setOnClickListener(this);
        whatsappButton = (ImageView) findViewById(R.id.iv_whatsapp);
        whatsappButton.setOnClickListener(this);
        facebookButton = (ImageView) findViewById(R.id.iv_facebook);
        facebookButton.setOnClickListener(this);
        shareMoreButton = (ImageView) findViewById(R.id.iv_Share_More);
        shareMoreButton.setOnClickListener(this);
        twitterButton = (ImageView) findViewById(R.id.iv_Twitter);
        twitterButton.setOnClickListener(this);
        showSharedImage();
    }

    void showSharedImage(){
        imageView = (ImageView) findViewById(R.id.iv_Show_Image);
        sharedBitmap = LinkHolder.shareBitmap;
        imageView.setImageBitmap(sharedBitmap);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        // The intent is built on every click, including back and home, where it goes unused.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        // The shared text is the app link followed by the developer name.
        share.putExtra(Intent.EXTRA_TEXT, LinkHolder.appLink + " Create By : " + LinkHolder.developerName);
        // The stream is a file URI for LinkHolder.imagePath, so that field must name the saved
        // image before any share button is pressed.
        share.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(new File(LinkHolder.imagePath)));
        switch (v.getId()) {
            case R.id.iv_Back_Share:
                finish();
                break;
            case R.id.iv_Home:
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                // NEW_TASK with CLEAR_TASK makes MainActivity the new root, so Back from there
                // does not return to this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
            case R.id.iv_whatsapp:
                try {
                    // setPackage limits delivery to that one app; if it is absent startActivity
                    // throws and the catch shows a toast instead.
                    share.setPackage("com.whatsapp");
                    startActivity(share);
                } catch (Exception e) {
                    Toast.makeText(ShareActivity.this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.iv_instagram:
                try {
                    share.setPackage("com.instagram.android");
                    startActivity(share);
                } catch (Exception e) {
                    Toast.makeText(ShareActivity.this, "Instagram doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.iv_facebook:
                try {
                    share.setPackage("com.facebook.katana");
                    startActivity(share);
                } catch (Exception e) {
                    Toast.makeText(ShareActivity.this, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.iv_Share_More:
                startActivity(Intent.createChooser(share, "Share Image using"));
                break;
            case R.id.iv_Twitter:
                try {
                    share.setPackage("com.twitter.android");
                    startActivity(share);
                } catch (Exception e) {
                    Toast.makeText(ShareActivity.this, "Twitter doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }
}

/*
 * Runs the photo editing screen. It takes the bitmap left in LinkHolder.loadedBitmap as the static
 * mainBitmap, shows it in previewView and lets twelve footer buttons open one tool at a time, from
 * filters, crop and colour adjustment to blur, vignette, overlays, frames, stickers, text and two
 * brush modes. Nearly every button reports to onClick, which clears the edit state, calls
 * resetPanels to hide all tool views and then shows only what the chosen tool needs. A tool's
 * preview lives in views over the image until the bottom bar decides: Ok draws mainImageContainer,
 * or blurContainer in blur mode, into a new mainBitmap, while Cancel puts mainBitmap back into
 * previewView and detaches the brush canvases. Save captures mainLayout, trims transparent edges,
 * writes a numbered JPEG and opens ShareActivity, while an interstitial ad is loaded and then
 * shown from onAdLoaded.
 */
package galaxy.photoeditor.Activities;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicConvolve3x3;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.isseiaoki.simplecropview.CropImageView;

import galaxy.photoeditor.AdjustValues;
import galaxy.photoeditor.R;
import galaxy.photoeditor.MyTouch.DragTouchListener;
import galaxy.photoeditor.Views.HorizontalListView;
import galaxy.photoeditor.Views.ImageRenderer;
import galaxy.photoeditor.Views.LinkHolder;
import galaxy.photoeditor.Views.PorterShapeImageView;
import galaxy.photoeditor.Views.PrefsUtil;
import galaxy.photoeditor.Views.ViewEffects;
import galaxy.photoeditor.VignetteEffect.ImageViewVignette;
import galaxy.photoeditor.adapters.BrushColorAdapter;
import galaxy.photoeditor.adapters.BrushSizeAdapter;
import galaxy.photoeditor.adapters.BrushEraserAdapter;
import galaxy.photoeditor.adapters.BrushStyleAdapter;
import galaxy.photoeditor.adapters.EffectAdapter;
import galaxy.photoeditor.adapters.FrameAdapter;
import galaxy.photoeditor.adapters.OverlayAdapter;
import galaxy.photoeditor.adapters.StickerAdapter;
import galaxy.photoeditor.brush.BrushCanvasView;
import galaxy.photoeditor.font.FontAdapter;
import galaxy.photoeditor.drawing.DrawView;
import galaxy.photoeditor.drawing.MagicAdapter;
import galaxy.photoeditor.models.ColorItem;
import galaxy.photoeditor.models.EffectItem;
import galaxy.photoeditor.models.ResourceItem;
import galaxy.photoeditor.sticker.EditStateListener;
import galaxy.photoeditor.sticker.StickerView;
import galaxy.photoeditor.sticker.TextStickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Random;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Serves as the click listener for most views, as the plain SeekBar listener for the two vignette
 * bars, and as the listener of the interstitial ad created in loadInterstitialAd; other bars,
 * lists and dialogs get their own listener classes built with this activity.
 */
public class ImageEditingActivity extends android.support.v7.app.AppCompatActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, com.facebook.ads.InterstitialAdListener {

    /**
     * These brush bitmaps are static, so anything stored in them belongs to the class and is still
     * there when a new instance of the activity is created.
     */
    public static Bitmap firstBrush;
    /**
     * The committed image that every tool starts from. It is set from LinkHolder.loadedBitmap,
     * replaced by the crop result on buttonDone and by a container snapshot on iv_Ok. The effect,
     * adjust, blur, crop and cancel paths all read it, and Cancel shows it again to undo a
     * preview.
     */
    public static Bitmap mainBitmap;
    public static Bitmap secondBrush;
    public static Bitmap thirdBrush;
    public static Bitmap fourthBrush;
    public static Bitmap rotatedSecondBrush;
    public static Bitmap layoutSnapshot;
    /**
     * Static scratch bitmap and canvas used by captureView; each call points both at new objects,
     * so this field only ever refers to the most recent capture.
     */
    private static Bitmap viewBitmap;
    private static Canvas viewCanvas;
    /**
     * Static container for the magic brush drawView; almost every tool switch, plus Ok, Cancel and
     * clear_magic, calls removeView on it, so drawView is detached while another tool is active.
     */
    static FrameLayout magicContainer;
    /**
     * A 3x3 sharpen kernel with centre 10, four sides of -2 and corners of 0, so the weights sum
     * to 10 - 8 = 2.
     */
    private static double[][] sharpenKernel = new double[][]{
            {0, -2, 0},
            {-2, 10, -2},
            {0, -2, 0}
    };
    static int colorCellSize = 80;
    public static int rotationIndex = 0;
    public static Matrix rotationMatrix = new Matrix();
    public static Random random = new Random();
    public static int selectedBrush = 0;
    /**
     * Fifteen angles in degrees; the table is not in ascending order, and 150 and 180 each appear
     * twice.
     */
    public static Integer[] rotationAngles = new Integer[]{0, 30, 60, 90,
            150, 180, 210, 240, 270, 300, 330, 360, 150, 180, 200};
    private boolean firstRun = true;
    /**
     * Starts as the identity 4x5 colour matrix, with gains of 1 on the red, green, blue and alpha
     * diagonal and zero offsets in every fifth column. applyColorMatrixFromList overwrites entries
     * 0, 6 and 12 with the latest red, green and blue gains.
     */
    public float[] colorMatrixValues = new float[]{1, 0, 0, 0, 0/* Red */,
            0, 1, 0, 0, 0/* Green */,
            0, 0, 1, 0, 0/* Blue */,
            0, 0, 0, 1, 0};
    /**
     * A 3x3 box kernel of nine equal weights of 1/9 that sum to 1, so convolving with it averages
     * each pixel with its eight neighbours without shifting overall brightness.
     */
    float[] blurKernel = {1f / 9f, 1f / 9f, 1f / 9f,
            1f / 9f, 1f / 9f, 1f / 9f,
            1f / 9f, 1f / 9f, 1f / 9f,};
    /**
     * Working coefficients for applyConvolution, which rewrites the centre and four side entries
     * on each call and keeps the corners at 0. The starting values give a sum of 15 - 4 * 3 = 3.
     * Because the array is a field, the last strength used stays in it between calls.
     */
    float[] convolveCoefficients = {0, -3, 0,
            -3, 15, -3,
            0, -3, 0,};
    /**
     * Font asset names handed to FontAdapter for the text dialog's grid. The array holds 20 names,
     * mixes .ttf and .TTF extensions and lists font11.ttf and font12.ttf twice.
     */
    String[] fontFiles = new String[]{"font1.ttf", "font2.ttf", "font3.ttf",
            "font4.TTF", "font5.ttf", "font6.TTF", "font7.ttf",
            "font8.ttf", "font9.ttf", "font10.TTF", "font11.ttf",
            "font12.ttf", "font14.TTF", "font16.TTF", "font17.ttf",
            "font18.ttf", "font19.ttf", "font20.ttf", "font11.ttf",
            "font12.ttf"};
    EditText textInput;
    Typeface textTypeface;
    LinearLayout fontPanel, colorPanel;
    private GridView fontGrid, colorGrid;
    private ImageView keyboardButton, fontStyleButton, colorButton, doneButton;
    ImageView gravityButton;
    /**
     * Reset to white each time showTextDialog opens, so a colour picked for one text does not
     * carry over to the next.
     */
    int textColor = Color.WHITE;
    int alignState = 0;
    InputMethodManager inputMethodManager;
    DiscreteSeekBar brightSeek, contrastSeek, saturateSeek, tempSeek;
    ArrayList stickerViews = new ArrayList();
    /**
     * Radius passed to ImageRenderer.applyBlur when the Blur tool opens; the returned bitmap is
     * shown in blurImageView.
     */
    int blurRadius = 15;
    ArrayList strokeIds = new ArrayList();
    /**
     * True only between opening the Blur tool and pressing Ok or Cancel. Ok reads it to snapshot
     * blurContainer instead of mainImageContainer, then clears it.
     */
    private boolean blurMode = false;
    private com.facebook.ads.AdView bannerAd;
    private com.facebook.ads.InterstitialAd interstitialAd;
    /**
     * Holds the running file number read back from preferences in saveBitmapToFile. It is a boxed
     * Integer, so it is null until the first save.
     */
    private Integer fileCount;
    /**
     * Key that applyFilter matches against "none" and "1" to "22". It stays null until
     * setFilterKey first runs, and applyFilter is only reached through setFilterKey.
     */
    private String filterKey;
    /**
     * Edit-state callback built around this activity; onClick calls it before acting on any click,
     * and resetPanels calls it again.
     */
    EditStateListener editStateListener = new EditStateClearListener(this);
    private ArrayList effectItems;
    private HorizontalListView effectList;
    EffectAdapter effectAdapter;
    private LinearLayout bottomBar;
    private ImageView cancelButton;
    private ImageView okButton;
    private ImageView brushClearButton;
    private TextView titleText;
    private ImageViewVignette vignetteView;
    private SeekBar vignetteIntensitySeek;
    private SeekBar vignetteFeatherSeek;
    private LinearLayout vignettePanel;
    private LinearLayout footer;
    private LinearLayout effectButton;
    private LinearLayout cropButton;
    private LinearLayout magicBrushButton;
    private LinearLayout adjustButton;
    private LinearLayout textButton;
    private LinearLayout stickerButton;
    private LinearLayout frameButton;
    private LinearLayout blurButton;
    private LinearLayout hdrButton;
    private LinearLayout vignetteButton;
    private LinearLayout overlayButton;
    private LinearLayout brushButton;
    private LinearLayout cropPanel;
    private CropImageView cropImageView;
    private ImageView brightIcon;
    private ImageView contrastIcon;
    private ImageView saturationIcon;
    private ImageView temperatureIcon;
    private LinearLayout adjustPanel;
    private LinearLayout adjustListPanel, brightPanel, contrastPanel, saturationPanel, temperaturePanel;
    ImageView previewView;
    ImageView blurImageView;
    private RelativeLayout mainLayout;
    private LinearLayout overlayPanel;
    private LinearLayout overlayListPanel;
    private LinearLayout blurPanel;
    private LinearLayout blurListPanel;
    private LinearLayout hdrPanel;
    private LinearLayout hdrListPanel;
    private LinearLayout brushPanel;
    private LinearLayout brushListPanel;
    private LinearLayout listPanel;
    private ImageView backButton;
    private ImageView saveButton;
    private HorizontalListView frameList;
    private FrameLayout imageContainer;
    private FrameLayout mainImageContainer;
    private FrameLayout blurShapeContainer1;
    private FrameLayout blurShapeContainer2;
    private FrameLayout blurShapeContainer3;
    private FrameLayout blurShapeContainer4;
    private FrameLayout blurShapeContainer5;
    private FrameLayout blurContainer;
    ImageView snapshotView;
    private PorterShapeImageView blurShape1;
    private PorterShapeImageView blurShape2;
    private PorterShapeImageView blurShape3;
    private PorterShapeImageView blurShape4;
    private PorterShapeImageView blurShape5;
    private ImageView blurShapeButton1;
    private ImageView blurShapeButton2;
    private ImageView blurShapeButton3;
    private ImageView blurShapeButton4;
    private ImageView blurShapeButton5;
    private ImageView noBlurButton;
    private SeekBar imageBlurSeek;
    /**
     * Snapshot of mainImageContainer taken when the Vignette tool opens. vignetteView shows it, so
     * the vignette is previewed over whatever that container displayed at that moment.
     */
    private Bitmap vignetteBitmap;
    private TextView glowText;
    private TextView sharpenText;
    private SeekBar glowSeek;
    SeekBar sharpenSeek;
    private LinearLayout glowSeekPanel;
    private LinearLayout sharpenSeekPanel;
    private HorizontalListView lensFlareList;
    private HorizontalListView lightLeakList;
    private HorizontalListView scratchList;
    private HorizontalListView grungeList;
    private LinearLayout lensFlareButton;
    private LinearLayout lightLeakButton;
    private LinearLayout scratchButton;
    private LinearLayout grungeButton;
    /**
     * One adapter field for all four overlay strips; each init*List call replaces it, so it refers
     * to the strip built most recently.
     */
    OverlayAdapter overlayAdapter;
    private HorizontalListView brushStyleList;
    private HorizontalListView brushColorList;
    private HorizontalListView brushSizeList;
    private HorizontalListView brushEraserList;
    private ArrayList brushStyleItems;
    BrushStyleAdapter brushStyleAdapter;
    private ArrayList brushColorItems;
    BrushColorAdapter brushColorAdapter;
    BrushSizeAdapter brushSizeAdapter;
    BrushEraserAdapter brushEraserAdapter;
    private ArrayList brushShapeItems;
    /**
     * Shared item list for the overlay strips. Each load*Items method assigns a new ArrayList
     * rather than clearing the old one, so the list object handed to an earlier adapter is not
     * modified.
     */
    ArrayList decorItems;
    ImageView frameImage;
    ImageView overlayImage;
    /**
     * Canvas for the plain brush tool. It is added to mainImageContainer when the Brush tool opens
     * and removed by Ok and Cancel; brush clear replaces it with a new instance.
     */
    BrushCanvasView brushCanvas;
    private TextView brushStyleText;
    private TextView brushColorText;
    private TextView brushSizeText;
    private TextView brushEraserText;
    private HorizontalListView magicList;
    private ArrayList magicItems;
    private MagicAdapter magicAdapter;
    int strokeId;
    ArrayList frameItems;
    FrameAdapter frameAdapter;
    ArrayList stickerItems;
    StickerAdapter stickerAdapter;
    int selectedSticker;
    private LinearLayout magicPanel;
    private ImageView clearMagicButton;
    FrameLayout stickerContainer;
    private ImageView compareButton;
    ImageView compareView;
    /**
     * Refers to the mainBitmap object that was current when the Adjust tool opened; the assignment
     * copies the reference, not the pixels.
     */
    private Bitmap adjustBackup;
    /**
     * Output of applyAdjustments, rebuilt from mainBitmap on each call and shown in previewView.
     */
    private Bitmap adjustedBitmap;
    /**
     * Magic brush view. clear_magic replaces it with a new instance, so any code that kept the old
     * reference no longer sees the current one.
     */
    DrawView drawView;
    /**
     * The text sticker currently in edit mode, or null before the first selection;
     * selectTextSticker keeps at most one in edit mode.
     */
    TextStickerView currentTextSticker;
    /**
     * The image sticker currently in edit mode, or null before the first selection, managed by
     * selectSticker in the same way.
     */
    StickerView currentSticker;

    /**
     * Both vignette bars are wired to this activity's own onProgressChanged, which tells them
     * apart by comparing ids with vignetteIntensitySeek.
     */
    private void initVignettePanel() {
        vignettePanel = (LinearLayout) findViewById(R.id.ll_Vignette_Panel);
        vignetteIntensitySeek = (SeekBar) findViewById(R.id.seekBar_Vignette1);
        vignetteFeatherSeek = (SeekBar) findViewById(R.id.seekBar_Vignette2);
        vignetteIntensitySeek.setOnSeekBarChangeListener(this);
        vignetteFeatherSeek.setOnSeekBarChangeListener(this);
    }

    /**
     * Starts the Cancel/Ok bar hidden. Tool buttons show it, resetPanels hides it again, and its
     * three buttons are handled by id in onClick.
     */
    private void initBottomBar() {
        bottomBar = (LinearLayout) findViewById(R.id.ll_Bottom);
        bottomBar.setVisibility(View.GONE);
        cancelButton = (ImageView) findViewById(R.id.iv_Cancel);
        cancelButton.setOnClickListener(this);
        okButton = (ImageView) findViewById(R.id.iv_Ok);
        okButton.setOnClickListener(this);
        brushClearButton = (ImageView) findViewById(R.id.iv_Brush_Clear);
        brushClearButton.setOnClickListener(this);
    }

    /**
     * Hides the crop controls and routes every crop button to onClick by id: fit, free, the fixed
     * ratios, rotate, custom, circle, done and cancel. Nothing is cropped until buttonDone.
     */
    private void initCropPanel() {
        cropPanel = (LinearLayout) findViewById(R.id.ll_Crop_Panel);
        cropPanel.setVisibility(View.GONE);

        cropImageView = (CropImageView) findViewById(R.id.cropImageView);

        findViewById(R.id.buttonDone).setOnClickListener(this);
        findViewById(R.id.buttonCancel).setOnClickListener(this);
        findViewById(R.id.buttonFitImage).setOnClickListener(this);
        findViewById(R.id.button1_1).setOnClickListener(this);
        findViewById(R.id.button3_4).setOnClickListener(this);
        findViewById(R.id.button4_3).setOnClickListener(this);
        findViewById(R.id.button9_16).setOnClickListener(this);
        findViewById(R.id.button16_9).setOnClickListener(this);
        findViewById(R.id.buttonFree).setOnClickListener(this);
        findViewById(R.id.buttonRotateLeft).setOnClickListener(this);
        findViewById(R.id.buttonRotateRight).setOnClickListener(this);
        findViewById(R.id.buttonCustom).setOnClickListener(this);
        findViewById(R.id.buttonCircle).setOnClickListener(this);
    }

    /**
     * Hides the filter strip and fills it; the footer's Effect button shows it again.
     */
    private void initEffectList() {
        effectList = (HorizontalListView) findViewById(R.id.hlv_effect_list);
        effectList.setVisibility(View.GONE);
        setupEffectList();
    }

    private void initFrameList() {
        frameList = (HorizontalListView) findViewById(R.id.hlv_frame_list);
        frameList.setVisibility(View.GONE);
        setupFrameList();
    }

    /**
     * Builds the Adjust tool. It fills the shared colour list, hides the four slider panels and
     * sets each bar's range and start: brightness 0..130 at 65, contrast 0..100 at 0, saturation
     * 0..475 at 237 and temperature 0..100 at 50. The brightness, contrast and saturation starts
     * are the neutral points of applyAdjustments: 65 - 65 = 0 offset, 1 + 0 / 100 = 1 gain, and
     * (18 + 237) / 256 ≈ 0.996 saturation.
     */
    private void initAdjustPanel() {
        // loadColorList appends 37 entries to LinkHolder.colorList without clearing it, so the
        // list grows each time this runs.
        loadColorList();
        adjustPanel = (LinearLayout) findViewById(R.id.ll_Adjust_Panel);
        adjustListPanel = (LinearLayout) findViewById(R.id.ll_Adjust_List_Panel);
        adjustListPanel.setVisibility(View.GONE);
        brightIcon = (ImageView) findViewById(R.id.iv_bright);
        contrastIcon = (ImageView) findViewById(R.id.iv_Contrast);
        saturationIcon = (ImageView) findViewById(R.id.iv_Saturation);
        temperatureIcon = (ImageView) findViewById(R.id.iv_Temprature);
        brightIcon.setOnClickListener(this);
        contrastIcon.setOnClickListener(this);
        saturationIcon.setOnClickListener(this);
        temperatureIcon.setOnClickListener(this);
        brightPanel = (LinearLayout) findViewById(R.id.llll_Bright);
        contrastPanel = (LinearLayout) findViewById(R.id.llll_Contrast);
        saturationPanel = (LinearLayout) findViewById(R.id.llll_Saturation);
        temperaturePanel = (LinearLayout) findViewById(R.id.llll_Temprature);
        brightPanel.setVisibility(View.GONE);
        contrastPanel.setVisibility(View.GONE);
        saturationPanel.setVisibility(View.GONE);
        temperaturePanel.setVisibility(View.GONE);
        // Default adjustment values
        AdjustValues.brightnessDefault = 128;
        AdjustValues.contrastDefault = 128;
        AdjustValues.saturationDefault = 128;
        // The stored values equal the start positions given to the bars below, so AdjustValues and
        // the bars agree before the first drag.
        AdjustValues.brightnessValue = 65;
        AdjustValues.contrastValue = 0;
        AdjustValues.saturationValue = 237;

        brightSeek = (DiscreteSeekBar) findViewById(R.id.seekBright);
        contrastSeek = (DiscreteSeekBar) findViewById(R.id.seekContrast);
        saturateSeek = (DiscreteSeekBar) findViewById(R.id.seekSaturate);
        tempSeek = (DiscreteSeekBar) findViewById(R.id.seek_Temprature);
        brightSeek.setMax(130);
        brightSeek.setProgress(65);
        contrastSeek.setMax(100);
        contrastSeek.setProgress(0);
        saturateSeek.setMax(475);
        saturateSeek.setProgress(237);
        tempSeek.setMax(100);
        tempSeek.setProgress(50);
        // Each bar gets its own formatter for the number shown while dragging and its own change
        // listener, all constructed with this activity.
        brightSeek.setNumericTransformer(new BrightnessValueFormatter(this));
        brightSeek.setOnProgressChangeListener(new BrightnessSeekListener(this));
        contrastSeek.setNumericTransformer(new IdentityValueFormatter(this));
        contrastSeek.setOnProgressChangeListener(new ContrastSeekListener(this));
        saturateSeek.setNumericTransformer(new SaturationValueFormatter(this));
        saturateSeek.setOnProgressChangeListener(new SaturationSeekListener(this));
        tempSeek.setNumericTransformer(new SeekBarOffsetFormatter(this));
        tempSeek.setOnProgressChangeListener(new TemperatureSeekListener(this));
    }

    /**
     * Rebuilds the adjusted preview from mainBitmap in two draws. It starts from the committed
     * image each time, so repeated slider moves do not stack. The first draw scales each colour
     * channel by the contrast gain and adds the brightness offset. The second draws that result
     * through a saturation matrix into adjustedBitmap, which previewView then shows. For
     * brightness 95, contrast 50 and saturation 100, the offset is 30, the gain 1.5 and the
     * saturation 118 / 256 ≈ 0.46, so a red of 100 becomes 100 * 1.5 + 30 = 180 before
     * desaturation.
     */
    final void applyAdjustments() {
        // Progress 0..130 becomes an offset of -65..+65 added to each channel; the default of 65
        // adds nothing.
        float brightValue = brightSeek.getProgress() - 65;
        // The float cast matters: with integer division, progress 40 would give 1 + 0 = 1 instead
        // of 1.4. Progress 0..100 gives gains of 1..2, so this bar can only raise contrast.
        float contrastValue = 1 + (float) contrastSeek.getProgress() / 100;
        // Progress 0..475 maps to 18 / 256 ≈ 0.07 up to 493 / 256 ≈ 1.93, where 0 would be grey
        // and 1 the original colours.
        float saturation = (18 + saturateSeek.getProgress()) / 256f;
        // The raw progress values are also kept in AdjustValues, next to the defaults set in
        // initAdjustPanel.
        AdjustValues.brightnessValue = brightSeek.getProgress();
        AdjustValues.contrastValue = contrastSeek.getProgress();
        AdjustValues.saturationValue = saturateSeek.getProgress();
        // Row-major 4x5 matrix: each output colour channel is the gain times that channel plus the
        // offset in the fifth column, and the last row keeps alpha as it is.
        ColorMatrix cm = new ColorMatrix(new float[]{
                contrastValue, 0, 0, 0, brightValue,
                0, contrastValue, 0, 0, brightValue,
                0, 0, contrastValue, 0, brightValue,
                0, 0, 0, 1, 0
        });
        // Intermediate bitmap with the source's size and config; only the first pass draws into
        // it.
        Bitmap adjBitmap = Bitmap.createBitmap(mainBitmap.getWidth(), mainBitmap.getHeight(), mainBitmap.getConfig());
        Canvas adjCanvas = new Canvas(adjBitmap);
        Paint pm = new Paint();
        pm.setColorFilter(new ColorMatrixColorFilter(cm));
        // The paint's colour filter is applied during the draw, so mainBitmap's pixels are read
        // but never written.
        adjCanvas.drawBitmap(mainBitmap, 0, 0, pm);
        adjustedBitmap = Bitmap.createBitmap(mainBitmap.getWidth(), mainBitmap.getHeight(), mainBitmap.getConfig());
        Canvas adjCanvas2 = new Canvas(adjustedBitmap);
        ColorMatrix cm1 = new ColorMatrix();
        // Set Saturation
        cm1.setSaturation(saturation);
        Paint pm1 = new Paint();
        pm1.setColorFilter(new ColorMatrixColorFilter(cm1));
        // The second pass reads the intermediate bitmap, so saturation is applied after brightness
        // and contrast.
        adjCanvas2.drawBitmap(adjBitmap, 0, 0, pm1);
        previewView.setImageBitmap(adjustedBitmap);
    }

    /**
     * magicList is used here without a lookup, so initMagicPanel must find it before calling this.
     * The container and snapshot view are stored in fields for the clear_magic and tool-switch
     * paths.
     */
    private void initMagicList() {
        magicContainer = (FrameLayout) findViewById(R.id.fl_Magic_Brush_Container);
        snapshotView = (ImageView) findViewById(R.id.magic_image);
        loadMagicItems();
        magicAdapter = new MagicAdapter(this,
                magicItems);
        magicList.setAdapter(magicAdapter);
        magicList.setOnItemClickListener(new BrushSetClickListener(this));
    }

    /**
     * Seven brush drawable ids for the magic brush strip, bbrush2 to bbrush8.
     */
    private void loadMagicItems() {
        magicItems = new ArrayList();
        magicItems.add(R.drawable.bbrush2);
        magicItems.add(R.drawable.bbrush3);
        magicItems.add(R.drawable.bbrush4);
        magicItems.add(R.drawable.bbrush5);
        magicItems.add(R.drawable.bbrush6);
        magicItems.add(R.drawable.bbrush7);
        magicItems.add(R.drawable.bbrush8);
    }

    /**
     * loadFrameItems must run first so that frameItems is filled before the adapter is built.
     */
    private void setupFrameList() {
        loadFrameItems();
        frameAdapter = new FrameAdapter(
                this, frameItems);
        frameList.setAdapter(frameAdapter);
        frameList.setOnItemClickListener(new FramePickListener(
                this));
    }

    /**
     * Each ResourceItem pairs a thumbnail id with a full-size id. The first entry uses the 'none'
     * panel icon for both, then border_Ns is paired with border_N for N = 1 to 20, giving 21 items
     * in all.
     */
    private void loadFrameItems() {
        frameItems = new ArrayList();
        frameItems.add(new ResourceItem(R.drawable.ic_panel_none,
                R.drawable.ic_panel_none));
        frameItems.add(new ResourceItem(R.drawable.border_1s,
                R.drawable.border_1));
        frameItems.add(new ResourceItem(R.drawable.border_2s,
                R.drawable.border_2));
        frameItems.add(new ResourceItem(R.drawable.border_3s,
                R.drawable.border_3));
        frameItems.add(new ResourceItem(R.drawable.border_4s,
                R.drawable.border_4));
        frameItems.add(new ResourceItem(R.drawable.border_5s,
                R.drawable.border_5));
        frameItems.add(new ResourceItem(R.drawable.border_6s,
                R.drawable.border_6));
        frameItems.add(new ResourceItem(R.drawable.border_7s,
                R.drawable.border_7));
        frameItems.add(new ResourceItem(R.drawable.border_8s,
                R.drawable.border_8));
        frameItems.add(new ResourceItem(R.drawable.border_9s,
                R.drawable.border_9));
        frameItems.add(new ResourceItem(R.drawable.border_10s,
                R.drawable.border_10));
        frameItems.add(new ResourceItem(R.drawable.border_11s,
                R.drawable.border_11));
        frameItems.add(new ResourceItem(R.drawable.border_12s,
                R.drawable.border_12));
        frameItems.add(new ResourceItem(R.drawable.border_13s,
                R.drawable.border_13));
        frameItems.add(new ResourceItem(R.drawable.border_14s,
                R.drawable.border_14));
        frameItems.add(new ResourceItem(R.drawable.border_15s,
                R.drawable.border_15));
        frameItems.add(new ResourceItem(R.drawable.border_16s,
                R.drawable.border_16));
        frameItems.add(new ResourceItem(R.drawable.border_17s,
                R.drawable.border_17));
        frameItems.add(new ResourceItem(R.drawable.border_18s,
                R.drawable.border_18));
        frameItems.add(new ResourceItem(R.drawable.border_19s,
                R.drawable.border_19));
        frameItems.add(new ResourceItem(R.drawable.border_20s,
                R.drawable.border_20));
    }


    /**
     * previewView and compareView must already be found. Both show the same bitmap object as
     * LinkHolder.loadedBitmap, and no copy is made here.
     */
    private void loadMainImage() {
        mainBitmap = LinkHolder.loadedBitmap;
        previewView.setImageBitmap(mainBitmap);
        compareView.setImageBitmap(mainBitmap);
    }

    /**
     * Builds the grunge strip; like the other three overlay strips, it reuses the shared
     * overlayAdapter and decorItems fields.
     */
    private void initGrungeList() {
        loadGrungeItems();
        overlayAdapter = new OverlayAdapter(this,
                decorItems);
        grungeList.setAdapter(overlayAdapter);
        grungeList.setOnItemClickListener(new GrungeItemClickListener(
                this));
    }

    /**
     * 15 items pairing text_thumN thumbnails with textN images, N = 1 to 15; this list has no
     * 'none' entry.
     */
    private void loadGrungeItems() {
        decorItems = new ArrayList();
        decorItems.add(new ResourceItem(R.drawable.text_thum1,
                R.drawable.text1));
        decorItems.add(new ResourceItem(R.drawable.text_thum2,
                R.drawable.text2));
        decorItems.add(new ResourceItem(R.drawable.text_thum3,
                R.drawable.text3));
        decorItems.add(new ResourceItem(R.drawable.text_thum4,
                R.drawable.text4));
        decorItems.add(new ResourceItem(R.drawable.text_thum5,
                R.drawable.text5));
        decorItems.add(new ResourceItem(R.drawable.text_thum6,
                R.drawable.text6));
        decorItems.add(new ResourceItem(R.drawable.text_thum7,
                R.drawable.text7));
        decorItems.add(new ResourceItem(R.drawable.text_thum8,
                R.drawable.text8));
        decorItems.add(new ResourceItem(R.drawable.text_thum9,
                R.drawable.text9));
        decorItems.add(new ResourceItem(R.drawable.text_thum10,
                R.drawable.text10));
        decorItems.add(new ResourceItem(R.drawable.text_thum11,
                R.drawable.text11));
        decorItems.add(new ResourceItem(R.drawable.text_thum12,
                R.drawable.text12));
        decorItems.add(new ResourceItem(R.drawable.text_thum13,
                R.drawable.text13));
        decorItems.add(new ResourceItem(R.drawable.text_thum14,
                R.drawable.text14));
        decorItems.add(new ResourceItem(R.drawable.text_thum15,
                R.drawable.text15));
    }

    /**
     * Builds the scratch strip over a new decorItems list.
     */
    private void initScratchList() {
        loadScratchItems();
        overlayAdapter = new OverlayAdapter(this,
                decorItems);
        scratchList.setAdapter(overlayAdapter);
        scratchList.setOnItemClickListener(new ScratchItemClickListener(this));
    }

    /**
     * 14 items pairing stN thumbnails with sN images, N = 1 to 14.
     */
    private void loadScratchItems() {
        decorItems = new ArrayList();
        decorItems.add(new ResourceItem(R.drawable.st1,
                R.drawable.s1));
        decorItems.add(new ResourceItem(R.drawable.st2,
                R.drawable.s2));
        decorItems.add(new ResourceItem(R.drawable.st3,
                R.drawable.s3));
        decorItems.add(new ResourceItem(R.drawable.st4,
                R.drawable.s4));
        decorItems.add(new ResourceItem(R.drawable.st5,
                R.drawable.s5));
        decorItems.add(new ResourceItem(R.drawable.st6,
                R.drawable.s6));
        decorItems.add(new ResourceItem(R.drawable.st7,
                R.drawable.s7));
        decorItems.add(new ResourceItem(R.drawable.st8,
                R.drawable.s8));
        decorItems.add(new ResourceItem(R.drawable.st9,
                R.drawable.s9));
        decorItems.add(new ResourceItem(R.drawable.st10,
                R.drawable.s10));
        decorItems.add(new ResourceItem(R.drawable.st11,
                R.drawable.s11));
        decorItems.add(new ResourceItem(R.drawable.st12,
                R.drawable.s12));
        decorItems.add(new ResourceItem(R.drawable.st13,
                R.drawable.s13));
        decorItems.add(new ResourceItem(R.drawable.st14,
                R.drawable.s14));
    }

    /**
     * Builds the light leak strip over a new decorItems list.
     */
    private void initLightLeakList() {
        loadLightLeakItems();
        overlayAdapter = new OverlayAdapter(this,
                decorItems);
        lightLeakList.setAdapter(overlayAdapter);
        // The light leak and lens flare strips use the same listener class,
        // LightOverlayItemClickListener.
        lightLeakList.setOnItemClickListener(new LightOverlayItemClickListener(this));
    }

    /**
     * 16 items: a 'none' entry first, then gtN paired with gN for N = 1 to 15, so the first real
     * overlay is at position 1.
     */
    private void loadLightLeakItems() {
        decorItems = new ArrayList();
        decorItems.add(new ResourceItem(R.drawable.ic_panel_none,
                R.drawable.ic_panel_none));
        decorItems.add(new ResourceItem(R.drawable.gt1,
                R.drawable.g1));
        decorItems.add(new ResourceItem(R.drawable.gt2,
                R.drawable.g2));
        decorItems.add(new ResourceItem(R.drawable.gt3,
                R.drawable.g3));
        decorItems.add(new ResourceItem(R.drawable.gt4,
                R.drawable.g4));
        decorItems.add(new ResourceItem(R.drawable.gt5,
                R.drawable.g5));
        decorItems.add(new ResourceItem(R.drawable.gt6,
                R.drawable.g6));
        decorItems.add(new ResourceItem(R.drawable.gt7,
                R.drawable.g7));
        decorItems.add(new ResourceItem(R.drawable.gt8,
                R.drawable.g8));
        decorItems.add(new ResourceItem(R.drawable.gt9,
                R.drawable.g9));
        decorItems.add(new ResourceItem(R.drawable.gt10,
                R.drawable.g10));
        decorItems.add(new ResourceItem(R.drawable.gt11,
                R.drawable.g11));
        decorItems.add(new ResourceItem(R.drawable.gt12,
                R.drawable.g12));
        decorItems.add(new ResourceItem(R.drawable.gt13,
                R.drawable.g13));
        decorItems.add(new ResourceItem(R.drawable.gt14,
                R.drawable.g14));
        decorItems.add(new ResourceItem(R.drawable.gt15,
                R.drawable.g15));
    }

    /**
     * Builds the lens flare strip over a new decorItems list.
     */
    private void initLensFlareList() {
        loadLensFlareItems();
        overlayAdapter = new OverlayAdapter(this,
                decorItems);
        lensFlareList.setAdapter(overlayAdapter);
        lensFlareList.setOnItemClickListener(new LightOverlayItemClickListener(
                this));
    }

    /**
     * 12 items pairing lens_thumN with lensN; like grunge and scratch, this list has no 'none'
     * entry.
     */
    private void loadLensFlareItems() {
        decorItems = new ArrayList();
        decorItems.add(new ResourceItem(R.drawable.lens_thum1,
                R.drawable.lens1));
        decorItems.add(new ResourceItem(R.drawable.lens_thum2,
                R.drawable.lens2));
        decorItems.add(new ResourceItem(R.drawable.lens_thum3,
                R.drawable.lens3));
        decorItems.add(new ResourceItem(R.drawable.lens_thum4,
                R.drawable.lens4));
        decorItems.add(new ResourceItem(R.drawable.lens_thum5,
                R.drawable.lens5));
        decorItems.add(new ResourceItem(R.drawable.lens_thum6,
                R.drawable.lens6));
        decorItems.add(new ResourceItem(R.drawable.lens_thum7,
                R.drawable.lens7));
        decorItems.add(new ResourceItem(R.drawable.lens_thum8,
                R.drawable.lens8));
        decorItems.add(new ResourceItem(R.drawable.lens_thum9,
                R.drawable.lens9));
        decorItems.add(new ResourceItem(R.drawable.lens_thum10,
                R.drawable.lens10));
        decorItems.add(new ResourceItem(R.drawable.lens_thum11,
                R.drawable.lens11));
        decorItems.add(new ResourceItem(R.drawable.lens_thum12,
                R.drawable.lens12));
    }

    /**
     * Each brush strip loads its list before building its adapter; initBrushPanel builds the four
     * strips in style, colour, size, eraser order.
     */
    private void initBrushStyleList() {
        loadBrushStyleItems();
        brushStyleAdapter = new BrushStyleAdapter(this,
                brushStyleItems);
        brushStyleList.setAdapter(brushStyleAdapter);
        brushStyleList.setOnItemClickListener(new BrushStyleClickListener(
                this));
    }

    private void initBrushColorList() {
        loadBrushColorItems();
        brushColorAdapter = new BrushColorAdapter(this,
                brushColorItems);
        brushColorList.setAdapter(brushColorAdapter);
        brushColorList.setOnItemClickListener(new BrushColorClickListener(
                this));
    }

    /**
     * loadSizeItems fills brushShapeItems right before the size adapter takes it.
     */
    private void initBrushSizeList() {
        loadSizeItems();
        brushSizeAdapter = new BrushSizeAdapter(this,
                brushShapeItems);
        brushSizeList.setAdapter(brushSizeAdapter);
        brushSizeList.setOnItemClickListener(new BrushSizeClickListener(
                this));
    }

    /**
     * loadEraserItems assigns a new list to brushShapeItems, so the list object given to the size
     * adapter just before is left alone.
     */
    private void initBrushEraserList() {
        loadEraserItems();
        brushEraserAdapter = new BrushEraserAdapter(this,
                brushShapeItems);
        brushEraserList.setAdapter(brushEraserAdapter);
        brushEraserList.setOnItemClickListener(new BrushEraserClickListener(
                this));
    }

    /**
     * The same six shape ids as loadSizeItems, in the same order from b6 down to b1.
     */
    private void loadEraserItems() {
        brushShapeItems = new ArrayList();
        brushShapeItems.add(R.drawable.b6);
        brushShapeItems.add(R.drawable.b5);
        brushShapeItems.add(R.drawable.b4);
        brushShapeItems.add(R.drawable.b3);
        brushShapeItems.add(R.drawable.b2);
        brushShapeItems.add(R.drawable.b1);

    }

    private void loadSizeItems() {
        brushShapeItems = new ArrayList();
        brushShapeItems.add(R.drawable.b6);
        brushShapeItems.add(R.drawable.b5);
        brushShapeItems.add(R.drawable.b4);
        brushShapeItems.add(R.drawable.b3);
        brushShapeItems.add(R.drawable.b2);
        brushShapeItems.add(R.drawable.b1);
    }

    /**
     * Builds an opaque colour with alpha 255 from hue in degrees and saturation and value in 0..1;
     * hue 120, saturation 1 and value 1 give pure green, 0xFF00FF00.
     */
    public static int toColorHsv(float hue, float saturation, float value) {
        return Color.HSVToColor(255, new float[]{hue, saturation, value});
    }

    /**
     * Returns a value in min..max with both ends included: min 3 and max 5 give nextInt(3) + 3, so
     * 3, 4 or 5. max must be at least min, because nextInt throws IllegalArgumentException for a
     * bound of 0 or less. A new Random is made per call; the static random field is not used here.
     */
    public static int randomInt(int min, int max) {
        return new Random().nextInt((max - min) + 1) + min;
    }

    /**
     * Sharpens a bitmap with RenderScript's 3x3 convolution intrinsic and returns a new bitmap of
     * the same size and config. strength is the centre weight, each of the four side weights
     * becomes -(strength / 5) with integer division, and the corners stay 0. Strength 15 gives
     * sides of -3 and a weight sum of 3; strength 10 gives -2 and a sum of 2. The U8_4 element
     * means four 8-bit channels, so the input should be ARGB_8888.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    Bitmap applyConvolution(Bitmap toClone, int strength) {
        // The division is on ints: strength 7 gives 7 / 5 = 1 and a side weight of -1, and
        // strength 4 gives side weights of 0, leaving only the centre gain of 4.
        convolveCoefficients[1] = convolveCoefficients[3] = convolveCoefficients[5] = convolveCoefficients[7] = -(strength / 5);
        convolveCoefficients[4] = strength;
        // Same width, height and config as the input, so the output allocation matches the input's
        // layout.
        Bitmap outputBitmap = Bitmap.createBitmap(toClone.getWidth(), toClone.getHeight(), toClone.getConfig());
        // A RenderScript context is created on each call and destroyed before the method returns.
        RenderScript rs = RenderScript.create(this);
        Allocation tmpIn = Allocation.createFromBitmap(rs, toClone);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);
        ScriptIntrinsicConvolve3x3 theIntrinsic = ScriptIntrinsicConvolve3x3.create(rs, Element.U8_4(rs));
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.setCoefficients(convolveCoefficients);
        theIntrinsic.forEach(tmpOut);
        // The intrinsic writes into the allocation; copyTo moves the pixels back into
        // outputBitmap.
        tmpOut.copyTo(outputBitmap);
        rs.destroy();
        return outputBitmap;
    }

    /**
     * Renders a view into the static viewBitmap and returns it. If the view has not been measured
     * (height 0 or less), it is measured with UNSPECIFIED specs so that it takes the size it asks
     * for, then laid out at 0,0 with that size and drawn. Otherwise its current size and position
     * are kept. Either way, a width or height of 0 makes createBitmap throw
     * IllegalArgumentException. Each call replaces viewBitmap, so callers should keep the returned
     * bitmap rather than rely on the field.
     */
    public static Bitmap captureView(View view) {
        if (view.getMeasuredHeight() <= 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            viewBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view
                    .getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            viewCanvas = new Canvas(viewBitmap);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.draw(viewCanvas);
            return viewBitmap;
        } else {
            viewBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                    Bitmap.Config.ARGB_8888);
            viewCanvas = new Canvas(viewBitmap);
            // Laying the view out at its own current bounds keeps its position; this branch only
            // redraws what is already laid out.
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view
                    .getBottom());
            view.draw(viewCanvas);
            return viewBitmap;
        }
    }

    /**
     * sticker must not be null, because setInEdit is called on it right after the assignment. The
     * previous sticker is switched off first, so only one is in edit mode.
     */
    void selectTextSticker(TextStickerView sticker) {
        if (currentTextSticker != null) {
            currentTextSticker.setInEdit(false);
        }
        this.currentTextSticker = sticker;
        currentTextSticker.setInEdit(true);
    }

    /**
     * Same rule for image stickers: the old one leaves edit mode before the new one enters it, and
     * a null argument fails at setInEdit.
     */
    void selectSticker(StickerView sticker) {
        if (this.currentSticker != null) {
            this.currentSticker.setInEdit(false);
        }
        this.currentSticker = sticker;
        currentSticker.setInEdit(true);
    }

    /**
     * Six brush style drawables, brush1 to brush6.
     */
    private void loadBrushStyleItems() {
        brushStyleItems = new ArrayList();
        brushStyleItems.add(R.drawable.brush1);
        brushStyleItems.add(R.drawable.brush2);
        brushStyleItems.add(R.drawable.brush3);
        brushStyleItems.add(R.drawable.brush4);
        brushStyleItems.add(R.drawable.brush5);
        brushStyleItems.add(R.drawable.brush6);
    }

    /**
     * Fifteen entries, all the same white drawable id; the list's length sets how many cells the
     * colour strip has.
     */
    private void loadBrushColorItems() {
        brushColorItems = new ArrayList();
        brushColorItems.add(R.drawable.white);
        brushColorItems.add(R.drawable.white);
        brushColorItems.add(R.drawable.white);
        brushColorItems.add(R.drawable.white);
        brushColorItems.add(R.drawable.white);
        brushColorItems.add(R.drawable.white);
        brushColorItems.add(R.drawable.white);
        brushColorItems.add(R.drawable.white);
        brushColorItems.add(R.drawable.white);
        brushColorItems.add(R.drawable.white);
        brushColorItems.add(R.drawable.white);
        brushColorItems.add(R.drawable.white);
        brushColorItems.add(R.drawable.white);
        brushColorItems.add(R.drawable.white);
        brushColorItems.add(R.drawable.white);
    }

    /**
     * Effect items are loaded before the adapter takes them; taps on the strip go to
     * EffectItemClickListener.
     */
    private void setupEffectList() {
        loadEffectItems();
        effectAdapter = new EffectAdapter(this, effectItems);
        effectList.setAdapter(effectAdapter);
        effectList.setOnItemClickListener(new EffectItemClickListener(this));
    }

    /**
     * Fifteen named effects, with original first, all sharing the same thumbnail; the names come
     * from string resources, so they follow the device language.
     */
    private void loadEffectItems() {
        effectItems = new ArrayList();
        effectItems
                .add(new EffectItem(getResources().getString(R.string.original),
                        R.drawable.effect_thumb));

        effectItems
                .add(new EffectItem(getResources().getString(R.string.grey),
                        R.drawable.effect_thumb));
        effectItems
                .add(new EffectItem(getResources().getString(R.string.sepia),
                        R.drawable.effect_thumb));
        effectItems
                .add(new EffectItem(getResources().getString(R.string.akkao),
                        R.drawable.effect_thumb));
        effectItems.add(new EffectItem(getResources().getString(R.string.old),
                R.drawable.effect_thumb));
        effectItems
                .add(new EffectItem(getResources().getString(R.string.moon),
                        R.drawable.effect_thumb));
        effectItems
                .add(new EffectItem(getResources().getString(R.string.blue),
                        R.drawable.effect_thumb));
        effectItems
                .add(new EffectItem(getResources().getString(R.string.charm),
                        R.drawable.effect_thumb));
        effectItems
                .add(new EffectItem(getResources().getString(R.string.happy),
                        R.drawable.effect_thumb));
        effectItems
                .add(new EffectItem(getResources().getString(R.string.candy),
                        R.drawable.effect_thumb));
        effectItems
                .add(new EffectItem(getResources().getString(R.string.smoky),
                        R.drawable.effect_thumb));
        effectItems
                .add(new EffectItem(getResources().getString(R.string.green),
                        R.drawable.effect_thumb));
        effectItems
                .add(new EffectItem(getResources().getString(R.string.toon),
                        R.drawable.effect_thumb));
        effectItems.add(new EffectItem(getResources().getString(R.string.moonrise),
                R.drawable.effect_thumb));
        effectItems.add(new EffectItem(getResources().getString(R.string.midnight),
                R.drawable.effect_thumb));

    }

    /**
     * Picks one of 23 ViewEffects calls on previewView from filterKey: "none" or "1" to "22". Keys
     * are compared as exact strings, so "01" or any other value matches nothing and leaves
     * previewView as it is.
     */
    private void applyFilter() {
        if (filterKey.equals("none")) {
            ViewEffects.applyEffectNone(previewView);
        } else if (filterKey.equals("1")) {
            ViewEffects.applyEffect1(previewView);
        } else if (filterKey.equals("2")) {
            ViewEffects.applyEffect2(previewView);
        } else if (filterKey.equals("3")) {
            ViewEffects.applyEffect3(previewView);
        } else if (filterKey.equals("4")) {
            ViewEffects.applyEffect4(previewView);
        } else if (filterKey.equals("5")) {
            ViewEffects.applyEffect5(previewView);
        } else if (filterKey.equals("6")) {
            ViewEffects.applyEffect6(previewView);
        } else if (filterKey.equals("7")) {
            ViewEffects.applyEffect7(previewView);
        } else if (filterKey.equals("8")) {
            ViewEffects.applyEffect8(previewView);
        } else if (filterKey.equals("9")) {
            ViewEffects.applyEffect9(previewView);
        } else if (filterKey.equals("10")) {
            ViewEffects.applyEffect10(previewView);
        } else if (filterKey.equals("11")) {
            ViewEffects.applyEffect11(previewView);
        } else if (filterKey.equals("12")) {
            ViewEffects.applyEffect12(previewView);
        } else if (filterKey.equals("13")) {
            ViewEffects.applyEffect13(previewView);
        } else if (filterKey.equals("14")) {
            ViewEffects.applyEffect14(previewView);
        } else if (filterKey.equals("15")) {
            ViewEffects.applyEffect15(previewView);
        } else if (filterKey.equals("16")) {
            ViewEffects.applyEffect16(previewView);
        } else if (filterKey.equals("17")) {
            ViewEffects.applyEffect17(previewView);
        } else if (filterKey.equals("18")) {
            ViewEffects.applyEffect18(previewView);
        } else if (filterKey.equals("19")) {
            ViewEffects.applyEffect19(previewView);
        } else if (filterKey.equals("20")) {
            ViewEffects.applyEffect20(previewView);
        } else if (filterKey.equals("21")) {
            ViewEffects.applyEffect21(previewView);
        } else if (filterKey.equals("22")) {
            ViewEffects.applyEffect22(previewView);
        }
    }

    /**
     * Capture, trim and save all run before ShareActivity starts, so LinkHolder.shareBitmap and
     * LinkHolder.imagePath are already set when it opens. The capture covers mainLayout exactly as
     * it is shown. A failed save shows a toast and keeps the editor open.
     */
    private void shareImage() {
        // drawViewToBitmap needs mainLayout laid out with a nonzero size; the capture includes
        // everything mainLayout draws at that moment.
        LinkHolder.shareBitmap = drawViewToBitmap(mainLayout);
        // cropTransparent returns null for an all-transparent capture; saveBitmapToFile then
        // returns false, so that case ends in the same toast.
        LinkHolder.shareBitmap = cropTransparent(LinkHolder.shareBitmap);
        if (!saveBitmapToFile(LinkHolder.shareBitmap)) {
            Toast.makeText(this, "Unable to save the image", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(new Intent(this, ShareActivity.class));
    }

    /**
     * Appends 21 ids to stickerItems without clearing it; s1_5, s1_11, s1_13 and s1_23 are not in
     * the set. showStickerDialog gives it a fresh list first, and any other caller must clear the
     * list to show only this set.
     */
    final void loadStickerSet1() {
        stickerItems.add(R.drawable.s1_1);
        stickerItems.add(R.drawable.s1_2);
        stickerItems.add(R.drawable.s1_3);
        stickerItems.add(R.drawable.s1_4);
        stickerItems.add(R.drawable.s1_6);
        stickerItems.add(R.drawable.s1_7);
        stickerItems.add(R.drawable.s1_8);
        stickerItems.add(R.drawable.s1_9);
        stickerItems.add(R.drawable.s1_10);
        stickerItems.add(R.drawable.s1_12);
        stickerItems.add(R.drawable.s1_14);
        stickerItems.add(R.drawable.s1_15);
        stickerItems.add(R.drawable.s1_16);
        stickerItems.add(R.drawable.s1_17);
        stickerItems.add(R.drawable.s1_18);
        stickerItems.add(R.drawable.s1_19);
        stickerItems.add(R.drawable.s1_20);
        stickerItems.add(R.drawable.s1_21);
        stickerItems.add(R.drawable.s1_22);
        stickerItems.add(R.drawable.s1_24);
        stickerItems.add(R.drawable.s1_25);
    }

    /**
     * Appends 25 ids, s2_1 to s2_25, to the current stickerItems without clearing it.
     */
    final void loadStickerSet2() {
        stickerItems.add(R.drawable.s2_1);
        stickerItems.add(R.drawable.s2_2);
        stickerItems.add(R.drawable.s2_3);
        stickerItems.add(R.drawable.s2_4);
        stickerItems.add(R.drawable.s2_5);
        stickerItems.add(R.drawable.s2_6);
        stickerItems.add(R.drawable.s2_7);
        stickerItems.add(R.drawable.s2_8);
        stickerItems.add(R.drawable.s2_9);
        stickerItems.add(R.drawable.s2_10);
        stickerItems.add(R.drawable.s2_11);
        stickerItems.add(R.drawable.s2_12);
        stickerItems.add(R.drawable.s2_13);
        stickerItems.add(R.drawable.s2_14);
        stickerItems.add(R.drawable.s2_15);
        stickerItems.add(R.drawable.s2_16);
        stickerItems.add(R.drawable.s2_17);
        stickerItems.add(R.drawable.s2_18);
        stickerItems.add(R.drawable.s2_19);
        stickerItems.add(R.drawable.s2_20);
        stickerItems.add(R.drawable.s2_21);
        stickerItems.add(R.drawable.s2_22);
        stickerItems.add(R.drawable.s2_23);
        stickerItems.add(R.drawable.s2_24);
        stickerItems.add(R.drawable.s2_25);
    }

    /**
     * Appends 25 ids, s3_1 to s3_25, to the current stickerItems without clearing it.
     */
    final void loadStickerSet3() {
        stickerItems.add(R.drawable.s3_1);
        stickerItems.add(R.drawable.s3_2);
        stickerItems.add(R.drawable.s3_3);
        stickerItems.add(R.drawable.s3_4);
        stickerItems.add(R.drawable.s3_5);
        stickerItems.add(R.drawable.s3_6);
        stickerItems.add(R.drawable.s3_7);
        stickerItems.add(R.drawable.s3_8);
        stickerItems.add(R.drawable.s3_9);
        stickerItems.add(R.drawable.s3_10);
        stickerItems.add(R.drawable.s3_11);
        stickerItems.add(R.drawable.s3_12);
        stickerItems.add(R.drawable.s3_13);
        stickerItems.add(R.drawable.s3_14);
        stickerItems.add(R.drawable.s3_15);
        stickerItems.add(R.drawable.s3_16);
        stickerItems.add(R.drawable.s3_17);
        stickerItems.add(R.drawable.s3_18);
        stickerItems.add(R.drawable.s3_19);
        stickerItems.add(R.drawable.s3_20);
        stickerItems.add(R.drawable.s3_21);
        stickerItems.add(R.drawable.s3_22);
        stickerItems.add(R.drawable.s3_23);
        stickerItems.add(R.drawable.s3_24);
        stickerItems.add(R.drawable.s3_25);
    }

    /**
     * Appends 23 ids, s4_1 to s4_23, to the current stickerItems without clearing it.
     */
    final void loadStickerSet4() {
        stickerItems.add(R.drawable.s4_1);
        stickerItems.add(R.drawable.s4_2);
        stickerItems.add(R.drawable.s4_3);
        stickerItems.add(R.drawable.s4_4);
        stickerItems.add(R.drawable.s4_5);
        stickerItems.add(R.drawable.s4_6);
        stickerItems.add(R.drawable.s4_7);
        stickerItems.add(R.drawable.s4_8);
        stickerItems.add(R.drawable.s4_9);
        stickerItems.add(R.drawable.s4_10);
        stickerItems.add(R.drawable.s4_11);
        stickerItems.add(R.drawable.s4_12);
        stickerItems.add(R.drawable.s4_13);
        stickerItems.add(R.drawable.s4_14);
        stickerItems.add(R.drawable.s4_15);
        stickerItems.add(R.drawable.s4_16);
        stickerItems.add(R.drawable.s4_17);
        stickerItems.add(R.drawable.s4_18);
        stickerItems.add(R.drawable.s4_19);
        stickerItems.add(R.drawable.s4_20);
        stickerItems.add(R.drawable.s4_21);
        stickerItems.add(R.drawable.s4_22);
        stickerItems.add(R.drawable.s4_23);
    }

    /**
     * Appends 20 ids, s5_1 to s5_20, to the current stickerItems without clearing it.
     */
    final void loadStickerSet5() {
        stickerItems.add(R.drawable.s5_1);
        stickerItems.add(R.drawable.s5_2);
        stickerItems.add(R.drawable.s5_3);
        stickerItems.add(R.drawable.s5_4);
        stickerItems.add(R.drawable.s5_5);
        stickerItems.add(R.drawable.s5_6);
        stickerItems.add(R.drawable.s5_7);
        stickerItems.add(R.drawable.s5_8);
        stickerItems.add(R.drawable.s5_9);
        stickerItems.add(R.drawable.s5_10);
        stickerItems.add(R.drawable.s5_11);
        stickerItems.add(R.drawable.s5_12);
        stickerItems.add(R.drawable.s5_13);
        stickerItems.add(R.drawable.s5_14);
        stickerItems.add(R.drawable.s5_15);
        stickerItems.add(R.drawable.s5_16);
        stickerItems.add(R.drawable.s5_17);
        stickerItems.add(R.drawable.s5_18);
        stickerItems.add(R.drawable.s5_19);
        stickerItems.add(R.drawable.s5_20);
    }

    /**
     * Makes a new interstitial on every call and registers this activity as its listener. loadAd
     * returns at once, and the ad is shown later from onAdLoaded, so each Save press starts a
     * separate ad load.
     */
    private void loadInterstitialAd() {
        interstitialAd = new com.facebook.ads.InterstitialAd(this,
                getString(R.string.fb_interstitial));
        interstitialAd.setAdListener(this);
        interstitialAd.loadAd();
    }

    /**
     * Draws v at its current laid-out size into a new ARGB_8888 bitmap, so areas nothing draws
     * into stay transparent for cropTransparent to trim. A width or height of 0, as before layout,
     * makes createBitmap throw IllegalArgumentException.
     */
    private Bitmap drawViewToBitmap(View v) {
        Bitmap returnedBitmap = Bitmap.createBitmap(v.getWidth(),
                v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(returnedBitmap));
        return returnedBitmap;
    }

    // Saves the bitmap as a numbered JPEG in the app folder and asks the media scanner to index it.
    // Returns false, leaving no file behind, when the write fails or bmp is null.
    private boolean saveBitmapToFile(Bitmap bmp) {
        File file, folder;
        File sdcard = Environment.getExternalStorageDirectory();
        folder = new File(sdcard.getAbsolutePath() + "/"
                + LinkHolder.folderName);
        // The result of mkdirs is not checked; if the folder cannot be made, opening the stream
        // below fails and the method returns false.
        folder.mkdirs();
        // The counter lives in preferences, so numbers keep rising across launches: a stored 4
        // becomes 5, is written back and read again, and the file becomes Photo_Editor_5.jpeg. The
        // counter is advanced before the write, so a failed save still uses up a number.
        fileCount = PrefsUtil.getInt(this, "fileCount", 0);
        fileCount = fileCount + 1;
        PrefsUtil.putInt(this, "fileCount", fileCount);
        fileCount = PrefsUtil.getInt(this, "fileCount", 0);
        String fileName = "Photo_Editor_" + fileCount + ".jpeg";
        file = new File(folder, fileName);
        file.renameTo(file);
        String filename = "file://" + sdcard.getAbsolutePath() + "/"
                + LinkHolder.folderName + "/" + fileName;
        // imagePath is set before the write, so it names the file even if writing then fails.
        LinkHolder.imagePath = sdcard.getAbsolutePath() + "/"
                + LinkHolder.folderName + "/" + fileName;
        Log.d("cache uri=", filename);
        try {
            // try-with-resources closes the stream even when compress or flush throws. Quality 100
            // is the highest JPEG setting, and JPEG has no alpha channel, so transparent pixels
            // are not stored as transparent.
            try (FileOutputStream out = new FileOutputStream(file)) {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            }
            // The media scan is requested only after the stream has closed without error, so a
            // failed write is never announced to the media store.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        } catch (Exception e) {
            e.printStackTrace();
            // Removes a partly written file before reporting failure.
            file.delete();
            return false;
        }
        return true;
    }


    /**
     * Hides every tool panel, every strip, the footer and the bottom bar, makes back, save and
     * brush clear INVISIBLE, and sets the title; each caller then shows the views its tool needs.
     * INVISIBLE keeps the space of those three buttons in the layout, unlike GONE.
     */
    private void resetPanels(String title) {
        editStateListener.onEditCleared();
        compareButton.setVisibility(View.GONE);
        effectList.setVisibility(View.GONE);
        frameList.setVisibility(View.GONE);
        adjustPanel.setVisibility(View.GONE);
        brushPanel.setVisibility(View.GONE);
        blurPanel.setVisibility(View.GONE);
        hdrPanel.setVisibility(View.GONE);
        overlayPanel.setVisibility(View.GONE);
        vignettePanel.setVisibility(View.GONE);
        magicPanel.setVisibility(View.GONE);
        footer.setVisibility(View.GONE);
        cropPanel.setVisibility(View.GONE);
        bottomBar.setVisibility(View.GONE);
        backButton.setVisibility(View.INVISIBLE);
        saveButton.setVisibility(View.INVISIBLE);
        brushClearButton.setVisibility(View.INVISIBLE);
        titleText.setText(title);
    }


    /**
     * Opens a full-screen dialog for adding text. Each open resets the colour to white and the
     * typeface to the default, calls toggleSoftInput for the keyboard, and hides the font and
     * colour grids until their buttons are pressed. previewText, a TextView created here, is
     * shared by the font, colour and alignment listeners, and the done listener receives the
     * dialog and its entered-text view.
     */
    protected void showTextDialog() {
        final Dialog d = new Dialog(ImageEditingActivity.this);
        // The window is taken before setContentView, but its size is changed only after show(),
        // where both width and height become MATCH_PARENT.
        Window window = d.getWindow();
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.text_layout);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput with SHOW_FORCED is called on every open, before the dialog is shown.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        final TextView previewText = new TextView(ImageEditingActivity.this);
        textColor = Color.WHITE;
        textTypeface = Typeface.DEFAULT;
        textInput = (EditText) d.findViewById(R.id.edittext);
        textInput.requestFocus();
        textInput.setTypeface(Typeface.DEFAULT);
        textInput.setTextColor(textColor);
        textInput.setGravity(Gravity.CENTER);
        fontPanel = (LinearLayout) d.findViewById(R.id.lyfontlist);
        fontPanel.setVisibility(View.GONE);
        fontGrid = (GridView) d.findViewById(R.id.gvfontlist);
        // The grid receives the full 20-name array, duplicates included.
        fontGrid.setAdapter(new FontAdapter(this, fontFiles));
        fontGrid.setOnItemClickListener(new FontPickListener(this, previewText));
        colorPanel = (LinearLayout) d.findViewById(R.id.lycolorlist);
        colorPanel.setVisibility(View.GONE);
        colorGrid = (GridView) d.findViewById(R.id.gvcolorlist);
        // The same list object is passed to the adapter twice.
        ArrayList colorList = buildHsvColorList();
        ColorSwatchAdapter mAdapter = new ColorSwatchAdapter(this, getApplicationContext(),
                android.R.layout.simple_list_item_1, colorList, colorList);
        colorGrid.setAdapter(mAdapter);
        colorGrid.setOnItemClickListener(new TextColorPickListener(this, previewText));
        keyboardButton = (ImageView) d.findViewById(R.id.iv_keyboard);
        keyboardButton.setOnClickListener(new ShowSoftKeyboardClickListener(this));
        fontStyleButton = (ImageView) d.findViewById(R.id.iv_fontstyle);
        fontStyleButton.setOnClickListener(new ShowFontPanelClickListener(this));
        colorButton = (ImageView) d.findViewById(R.id.iv_color);
        colorButton.setOnClickListener(new ShowColorPanelClickListener(this));
        gravityButton = (ImageView) d.findViewById(R.id.iv_gravity);
        gravityButton.setOnClickListener(new TextAlignToggleListener(this, previewText));
        doneButton = (ImageView) d.findViewById(R.id.iv_done);
        final TextView enteredText = (TextView) d
                .findViewById(R.id.txtEnteredText);
        doneButton.setOnClickListener(new AddTextClickListener(this, enteredText, d));
        d.show();
        // Copying the current attributes first keeps every other window setting and changes only
        // the width and height.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    /**
     * Builds the text colour palette in four groups, all fully opaque. Hue runs from 0 to 360 in
     * steps of 20, so each hue loop runs 19 times and hues 0 and 360 both give red. The result is
     * 19 full colours, then 57 tints at saturation 0.25, 0.5 and 0.75, then 38 shades at value 0.5
     * and 0.75, then a grey ramp from black upward.
     */
    public static ArrayList buildHsvColorList() {
        ArrayList mColorList = new ArrayList();
        for (float hue = 0f; hue <= 360f; hue += 20f) {
            mColorList.add(toColorHsv(hue, 1f, 1f));
        }
        for (float hue = 0f; hue <= 360f; hue += 20f) {
            mColorList.add(toColorHsv(hue, .25f, 1f));
            mColorList.add(toColorHsv(hue, .5f, 1f));
            mColorList.add(toColorHsv(hue, .75f, 1f));
        }
        for (float hue = 0f; hue <= 360f; hue += 20f) {
            mColorList.add(toColorHsv(hue, 1f, .5f));
            mColorList.add(toColorHsv(hue, 1f, .75f));
        }
        // The value grows by 0.1f at each step and float sums drift, so the last grey may land
        // just short of or just past 1; the <= 1 test decides whether white is added.
        for (float value = 0f; value <= 1f; value += .1f) {
            mColorList.add(toColorHsv(0f, 0f, value));
        }
        return mColorList;
    }

    /**
     * Adds a 320x50 banner only when isNetworkAvailable reports a network, and hides its container
     * otherwise; both branches then call initMainViews, so the editor is built either way.
     */
    private void initBannerAd() {
        RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.adViewContainer_Banner);
        if (isNetworkAvailable()) {
            adContainer.setVisibility(View.VISIBLE);
            bannerAd = new com.facebook.ads.AdView(this,
                    getString(R.string.fb_Banner),
                    com.facebook.ads.AdSize.BANNER_320_50);
            adContainer.addView(bannerAd);
            bannerAd.loadAd();
            initMainViews();
        } else {
            adContainer.setVisibility(View.GONE);
            initMainViews();
        }
    }

    /**
     * Looks up the shared views and builds every tool in the order the code needs. previewView and
     * compareView are found before loadMainImage shows mainBitmap in them, initBlurViews runs
     * before the image views are found, and initTopPanels, which builds every strip and panel,
     * runs before the footer, crop panel and bottom bar.
     */
    private void initMainViews() {
        titleText = (TextView) findViewById(R.id.tv_Edit_Title);
        saveButton = (ImageView) findViewById(R.id.iv_Save);
        saveButton.setOnClickListener(this);
        backButton = (ImageView) findViewById(R.id.iv_Back);
        backButton.setOnClickListener(this);
        compareButton = (ImageView) findViewById(R.id.tv_Compare);
        compareButton.setVisibility(View.GONE);
        // CompareTouchListener receives this activity; compareView starts hidden, and the Effect,
        // Magic Brush, Adjust and HDR tools give it mainBitmap.
        compareButton.setOnTouchListener(new CompareTouchListener(this));
        compareView = (ImageView) findViewById(R.id.iv_ImageView_Compare);
        compareView.setVisibility(View.GONE);
        mainLayout = (RelativeLayout) findViewById(R.id.fl_Main);
        // Taps on the background and on the image container go to onClick, which only clears the
        // edit state for them.
        mainLayout.setOnClickListener(this);

        imageContainer = (FrameLayout) findViewById(R.id.fl_image_container);
        imageContainer.setOnClickListener(this);
        imageContainer.setVisibility(View.VISIBLE);
        initBlurViews();
        mainImageContainer = (FrameLayout) findViewById(R.id.fl_Main_Image_Containrs2);
        stickerContainer = (FrameLayout) findViewById(R.id.fl_Sticker);
        mainImageContainer.setBackgroundColor(Color.TRANSPARENT);
        previewView = (ImageView) findViewById(R.id.iv_ImageView);
        vignetteView = (ImageViewVignette) findViewById(R.id.iv_ImageView_Vignette);
        // FIT_IF_BIGGER is the image-zoom library's display type that shrinks an image larger than
        // the view to fit and leaves a smaller one at its own size.
        vignetteView.setDisplayType(it.sephiroth.android.library.imagezoom.ImageViewTouchBase.DisplayType.FIT_IF_BIGGER);
        previewView.setVisibility(View.VISIBLE);
        vignetteView.setVisibility(View.GONE);
        // brushCanvas is created here but is not added to any layout until the Brush tool opens.
        brushCanvas = new BrushCanvasView(this);
        frameImage = (ImageView) findViewById(R.id.iv_Frame);
        overlayImage = (ImageView) findViewById(R.id.iv_Overlay);
        // ImageView.setAlpha(int) takes 0..255, so 50 shows overlays at about 50 / 255 ≈ 20%
        // opacity.
        overlayImage.setAlpha(50);
        loadMainImage();
        initTopPanels();
        initFooterButtons();
        initCropPanel();
        initBottomBar();
    }

    /**
     * Finds the blur layer and its five shape views; each shape container gets its own
     * DragTouchListener instance, and the whole layer starts hidden until the Blur tool opens.
     */
    private void initBlurViews() {
        blurContainer = (FrameLayout) findViewById(R.id.fl_blur);
        blurImageView = (ImageView) findViewById(R.id.iv_Blur_Image);
        blurShapeContainer1 = (FrameLayout) findViewById(R.id.fl_Blur_Shape_Container1);
        blurShape1 = (PorterShapeImageView) findViewById(R.id.iv_Shape_Image1);
        blurShapeContainer2 = (FrameLayout) findViewById(R.id.fl_Blur_Shape_Container2);
        blurShape2 = (PorterShapeImageView) findViewById(R.id.iv_Shape_Image2);
        blurShapeContainer3 = (FrameLayout) findViewById(R.id.fl_Blur_Shape_Container3);
        blurShape3 = (PorterShapeImageView) findViewById(R.id.iv_Shape_Image3);
        blurShapeContainer4 = (FrameLayout) findViewById(R.id.fl_Blur_Shape_Container4);
        blurShape4 = (PorterShapeImageView) findViewById(R.id.iv_Shape_Image4);
        blurShapeContainer5 = (FrameLayout) findViewById(R.id.fl_Blur_Shape_Container5);
        blurShape5 = (PorterShapeImageView) findViewById(R.id.iv_Shape_Image5);
        blurShapeContainer1.setOnTouchListener(new DragTouchListener());
        blurShapeContainer2.setOnTouchListener(new DragTouchListener());
        blurShapeContainer3.setOnTouchListener(new DragTouchListener());
        blurShapeContainer4.setOnTouchListener(new DragTouchListener());
        blurShapeContainer5.setOnTouchListener(new DragTouchListener());
        blurContainer.setVisibility(View.GONE);
    }

    /**
     * Builds all tool panels in order. initMagicPanel must run before onClick touches drawView,
     * since drawView is created there and almost every onClick case uses it.
     */
    private void initTopPanels() {
        listPanel = (LinearLayout) findViewById(R.id.ll_List_Panel);
        initEffectList();
        initFrameList();
        initVignettePanel();
        initBrushPanel();
        initOverlayPanel();
        initBlurPanel();
        initHdrPanel();
        initMagicPanel();
        initAdjustPanel();
    }

    /**
     * Wires the twelve footer tool buttons to onClick; the footer stays visible until a tool's
     * resetPanels hides it.
     */
    private void initFooterButtons() {
        footer = (LinearLayout) findViewById(R.id.ll_Footer);
        effectButton = (LinearLayout) findViewById(R.id.ll_Effect);
        effectButton.setOnClickListener(this);
        cropButton = (LinearLayout) findViewById(R.id.ll_Crop);
        cropButton.setOnClickListener(this);
        magicBrushButton = (LinearLayout) findViewById(R.id.ll_Magic_Brush);
        magicBrushButton.setOnClickListener(this);
        adjustButton = (LinearLayout) findViewById(R.id.ll_Adjust);
        adjustButton.setOnClickListener(this);
        textButton = (LinearLayout) findViewById(R.id.ll_Text);
        textButton.setOnClickListener(this);
        stickerButton = (LinearLayout) findViewById(R.id.ll_Sticker);
        stickerButton.setOnClickListener(this);
        frameButton = (LinearLayout) findViewById(R.id.ll_Frame);
        frameButton.setOnClickListener(this);
        blurButton = (LinearLayout) findViewById(R.id.ll_Blur);
        blurButton.setOnClickListener(this);
        hdrButton = (LinearLayout) findViewById(R.id.ll_Hdr);
        hdrButton.setOnClickListener(this);
        vignetteButton = (LinearLayout) findViewById(R.id.ll_Vignette);
        vignetteButton.setOnClickListener(this);
        overlayButton = (LinearLayout) findViewById(R.id.ll_Overlay);
        overlayButton.setOnClickListener(this);
        brushButton = (LinearLayout) findViewById(R.id.ll_Brush);
        brushButton.setOnClickListener(this);
    }

    /**
     * drawView and magicList must be set before initMagicList, which reads magicList without
     * looking it up.
     */
    private void initMagicPanel() {
        drawView = new DrawView(this);
        magicList = (HorizontalListView) findViewById(R.id.grid_magic);
        magicPanel = (LinearLayout) findViewById(R.id.ll_magic_h);
        magicPanel.setVisibility(View.GONE);
        clearMagicButton = (ImageView) findViewById(R.id.clear_magic);
        clearMagicButton.setOnClickListener(this);
        initMagicList();
    }

    /**
     * The glow and sharpen bars each get their own listener class; their panels stay hidden until
     * tv_Glow or tv_Sharpen is tapped, and only one is shown at a time.
     */
    private void initHdrPanel() {
        hdrPanel = (LinearLayout) findViewById(R.id.ll_Hdr_Panel);
        hdrListPanel = (LinearLayout) findViewById(R.id.ll_Hdr_List_Panel);
        glowText = (TextView) findViewById(R.id.tv_Glow);
        sharpenText = (TextView) findViewById(R.id.tv_Sharpen);
        glowText.setOnClickListener(this);
        sharpenText.setOnClickListener(this);
        glowSeekPanel = (LinearLayout) findViewById(R.id.ll_Seek_Glow);
        sharpenSeekPanel = (LinearLayout) findViewById(R.id.ll_Seek_Edge);
        glowSeekPanel.setVisibility(View.GONE);
        sharpenSeekPanel.setVisibility(View.GONE);
        glowSeek = (SeekBar) findViewById(R.id.seek_Glow);
        sharpenSeek = (SeekBar) findViewById(R.id.seek_Sharpen);
        glowSeek.setOnSeekBarChangeListener(new GlowSeekListener(this));
        sharpenSeek.setOnSeekBarChangeListener(new SharpenSeekListener(this));
    }

    /**
     * The five shape buttons and the no-blur button go to onClick, while the blur strength bar has
     * its own BlurSeekListener.
     */
    private void initBlurPanel() {
        blurPanel = (LinearLayout) findViewById(R.id.ll_Blur_Panel);
        blurShapeButton1 = (ImageView) findViewById(R.id.iv_Blur_Shape_1);
        blurShapeButton2 = (ImageView) findViewById(R.id.iv_Blur_Shape_2);
        blurShapeButton3 = (ImageView) findViewById(R.id.iv_Blur_Shape_3);
        blurShapeButton4 = (ImageView) findViewById(R.id.iv_Blur_Shape_4);
        blurShapeButton5 = (ImageView) findViewById(R.id.iv_Blur_Shape_5);
        blurShapeButton1.setOnClickListener(this);
        blurShapeButton2.setOnClickListener(this);
        blurShapeButton3.setOnClickListener(this);
        blurShapeButton4.setOnClickListener(this);
        blurShapeButton5.setOnClickListener(this);
        blurListPanel = (LinearLayout) findViewById(R.id.ll_Blur_List_Panel);
        blurListPanel.setVisibility(View.GONE);
        noBlurButton = (ImageView) findViewById(R.id.iv_No_Blur);
        noBlurButton.setOnClickListener(this);
        imageBlurSeek = (SeekBar) findViewById(R.id.seek_Image_Blur);
        imageBlurSeek.setOnSeekBarChangeListener(new BlurSeekListener(this));
    }

    /**
     * All four overlay strips start hidden and are built once here; onClick rebuilds a strip each
     * time its button is tapped.
     */
    private void initOverlayPanel() {
        overlayPanel = (LinearLayout) findViewById(R.id.ll_Overlay_Panel);
        overlayListPanel = (LinearLayout) findViewById(R.id.ll_Overlay_List_Panel);
        overlayListPanel.setVisibility(View.GONE);
        lensFlareButton = (LinearLayout) findViewById(R.id.ll_Lens_Flare);
        lightLeakButton = (LinearLayout) findViewById(R.id.ll_Light_Leak);
        scratchButton = (LinearLayout) findViewById(R.id.ll_Scratch);
        grungeButton = (LinearLayout) findViewById(R.id.ll_Grunge);
        lensFlareButton.setOnClickListener(this);
        lightLeakButton.setOnClickListener(this);
        scratchButton.setOnClickListener(this);
        grungeButton.setOnClickListener(this);
        lensFlareList = (HorizontalListView) findViewById(R.id.ll_Lens_Flare_Panel);
        lightLeakList = (HorizontalListView) findViewById(R.id.ll_Light_Leak_Panel);
        scratchList = (HorizontalListView) findViewById(R.id.ll_Scratch_Panel);
        grungeList = (HorizontalListView) findViewById(R.id.ll_Grunge_Panel);
        lensFlareList.setVisibility(View.GONE);
        lightLeakList.setVisibility(View.GONE);
        scratchList.setVisibility(View.GONE);
        grungeList.setVisibility(View.GONE);
        initLensFlareList();
        initLightLeakList();
        initScratchList();
        initGrungeList();
    }

    /**
     * The four brush tabs go to onClick, which shows one strip at a time and sets eraser mode; the
     * strips are built in style, colour, size, eraser order.
     */
    private void initBrushPanel() {
        brushPanel = (LinearLayout) findViewById(R.id.ll_Brush_Panel);
        brushListPanel = (LinearLayout) findViewById(R.id.ll_Brush_List_Panel);
        brushListPanel.setVisibility(View.GONE);
        brushStyleText = (TextView) findViewById(R.id.tv_B_Style);
        brushColorText = (TextView) findViewById(R.id.tv_B_Color);
        brushSizeText = (TextView) findViewById(R.id.tv_B_Size);
        brushEraserText = (TextView) findViewById(R.id.tv_B_Eraser);
        brushStyleText.setOnClickListener(this);
        brushColorText.setOnClickListener(this);
        brushSizeText.setOnClickListener(this);
        brushEraserText.setOnClickListener(this);
        brushStyleList = (HorizontalListView) findViewById(R.id.ll_B_Style_Panel);
        brushColorList = (HorizontalListView) findViewById(R.id.ll_B_Coler_Panel);
        brushSizeList = (HorizontalListView) findViewById(R.id.ll_B_Size_Panel);
        brushEraserList = (HorizontalListView) findViewById(R.id.ll_B_Eraser_Panel);
        brushStyleList.setVisibility(View.GONE);
        brushColorList.setVisibility(View.GONE);
        brushSizeList.setVisibility(View.GONE);
        brushEraserList.setVisibility(View.GONE);
        initBrushStyleList();
        initBrushColorList();
        initBrushSizeList();
        initBrushEraserList();
    }


    // Crops the bitmap to the bounds of its non-transparent pixels; null if there are none.
    Bitmap cropTransparent(Bitmap bitmap) {

        // minX and minY start at the full size and are lowered to the smallest x and y
        // holding a pixel with nonzero alpha. maxX and maxY start at -1 and track the largest.
        // These starting values mean the first visible pixel sets all four.
        int minY = bitmap.getHeight();
        int minX = bitmap.getWidth();

        int maxX = -1;
        int maxY = -1;

        // Scans row by row over every pixel, so the work grows with width times height.
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // Alpha is the top byte of the ARGB int, and the & 0xff is needed because >> keeps
                // the sign: 0x80FF0000 >> 24 gives 0xFFFFFF80, and & 0xff leaves 0x80 = 128, which
                // counts as visible. Any alpha of 1 or more counts.
                if (((bitmap.getPixel(x, y) >> 24) & 0xff) > 0) {

                    if (x < minX)
                        minX = x;

                    if (x > maxX)
                        maxX = x;

                    if (y < minY)
                        minY = y;

                    if (y > maxY)
                        maxY = y;
                }
            }
        }


        // If no visible pixel is found, maxX stays -1, which is below minX, so the method
        // returns null for an all-transparent input.
        if (maxX < minX || maxY < minY)
            return null;


        // The bounds are inclusive, hence the + 1: visible pixels from x 10 to x 19 give a width
        // of 10. The result holds just that rectangle of the input.
        return Bitmap.createBitmap(bitmap, minX, minY, maxX
                - minX + 1, maxY - minY + 1);
    }

    /**
     * Scales red, green and blue by value / 255 and keeps alpha. A value of 255 leaves colours as
     * they are, 128 roughly halves them, and values above 255 brighten, with results clamped to
     * 255. The filter is set on previewView rather than written into mainBitmap, and it replaces
     * any colour filter previewView already had.
     */
    public void setGlowFilter(float value) {
        ColorMatrix cMatrix = new ColorMatrix();
        cMatrix.set(new float[]{value / 255, 0, 0, 0, 0,
                0, value / 255, 0, 0, 0,
                0, 0, value / 255, 0, 0,
                0, 0, 0, 1, 0});
        previewView.setColorFilter(new ColorMatrixColorFilter(cMatrix));
    }

    /**
     * Shows the interstitial as soon as it loads; the checks make sure interstitialAd exists and
     * reports itself loaded before show is called.
     */
    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Load failures are dropped without a message, and the editor keeps working without an ad.
     */
    @Override
    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {
    }

    /**
     * Stores the key and applies it at once; applyFilter reads only this field.
     */
    public void setFilterKey(String key) {
        filterKey = key;
        applyFilter();
    }

    /**
     * Tints previewView with the colour at index in LinkHolder.colorList, using its red, green and
     * blue as channel gains. For example, (255, 204, 153) gives gains of 1, 0.8 and 0.6, so white
     * shows as that colour and black stays black. index must be within the list, and the gains are
     * also stored in colorMatrixValues.
     */
    public void applyColorMatrixFromList(int index) {
        int red = LinkHolder.colorList.get(index).getRed();
        int green = LinkHolder.colorList.get(index).getGreen();
        int blue = LinkHolder.colorList.get(index).getBlue();
        ColorMatrix cm = new ColorMatrix();
        colorMatrixValues[0] = red / 255f;
        colorMatrixValues[6] = green / 255f;
        colorMatrixValues[12] = blue / 255f;
        cm.set(new float[]{red / 255f, 0, 0, 0, 0, // Red
                0, green / 255f, 0, 0, 0, // Green
                0, 0, blue / 255f, 0, 0, // Blue
                0, 0, 0, 1, 0});
        // This replaces any colour filter already on previewView, including one set by
        // setGlowFilter.
        previewView.setColorFilter(new ColorMatrixColorFilter(cm));
    }

    @Override
    public void onAdClicked(com.facebook.ads.Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(com.facebook.ads.Ad ad) {

    }

    /**
     * A null active network means false, and a network that is still connecting counts as
     * available.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager
                .getActiveNetworkInfo();
        return activeNetworkInfo != null
                && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Appends 37 colours, running from entries with blue at 255 through pure white (255, 255, 255)
     * to entries with red at 255. Nothing clears the list first, so each call adds another 37,
     * while the existing indexes keep pointing at the same colours.
     */
    public void loadColorList() {
        LinkHolder.colorList.add(new ColorItem(161, 183, 255));
        LinkHolder.colorList.add(new ColorItem(166, 187, 255));
        LinkHolder.colorList.add(new ColorItem(171, 191, 255));
        LinkHolder.colorList.add(new ColorItem(176, 195, 255));
        LinkHolder.colorList.add(new ColorItem(181, 199, 255));
        LinkHolder.colorList.add(new ColorItem(186, 203, 255));
        LinkHolder.colorList.add(new ColorItem(191, 207, 255));
        LinkHolder.colorList.add(new ColorItem(196, 210, 255));
        LinkHolder.colorList.add(new ColorItem(201, 214, 255));
        LinkHolder.colorList.add(new ColorItem(206, 217, 255));
        LinkHolder.colorList.add(new ColorItem(211, 221, 255));
        LinkHolder.colorList.add(new ColorItem(216, 224, 255));
        LinkHolder.colorList.add(new ColorItem(221, 228, 255));
        LinkHolder.colorList.add(new ColorItem(227, 232, 255));
        LinkHolder.colorList.add(new ColorItem(236, 238, 255));
        LinkHolder.colorList.add(new ColorItem(241, 241, 255));
        LinkHolder.colorList.add(new ColorItem(247, 245, 255));
        LinkHolder.colorList.add(new ColorItem(254, 250, 255));
        LinkHolder.colorList.add(new ColorItem(255, 255, 255));
        LinkHolder.colorList.add(new ColorItem(255, 248, 248));
        LinkHolder.colorList.add(new ColorItem(255, 244, 242));
        LinkHolder.colorList.add(new ColorItem(255, 243, 234));
        LinkHolder.colorList.add(new ColorItem(255, 240, 228));
        LinkHolder.colorList.add(new ColorItem(255, 235, 220));
        LinkHolder.colorList.add(new ColorItem(255, 232, 213));
        LinkHolder.colorList.add(new ColorItem(255, 231, 204));
        LinkHolder.colorList.add(new ColorItem(255, 223, 194));
        LinkHolder.colorList.add(new ColorItem(255, 219, 186));
        LinkHolder.colorList.add(new ColorItem(255, 215, 177));
        LinkHolder.colorList.add(new ColorItem(255, 209, 163));
        LinkHolder.colorList.add(new ColorItem(255, 204, 153));
        LinkHolder.colorList.add(new ColorItem(255, 199, 143));
        LinkHolder.colorList.add(new ColorItem(255, 193, 132));
        LinkHolder.colorList.add(new ColorItem(255, 187, 120));
        LinkHolder.colorList.add(new ColorItem(255, 177, 101));
        LinkHolder.colorList.add(new ColorItem(255, 169, 87));
        LinkHolder.colorList.add(new ColorItem(255, 161, 72));
    }

    /**
     * Opens a translucent sticker picker that starts on set 1: stickerItems gets a new list,
     * loadStickerSet1 fills it and a StickerAdapter wraps it. The five set buttons get listener
     * objects that hold the grid, item taps go to StickerPickListener with the dialog, and tapping
     * outside the dialog cancels it.
     */
    public void showStickerDialog() {

        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.sticker_dialog);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setCanceledOnTouchOutside(true);


        final ImageView back = (ImageView) dialog.findViewById(R.id.back_dialog);
        back.setOnClickListener(new CloseDialogClickListener(this, dialog));

        final ImageView c1 = (ImageView) dialog.findViewById(R.id.c1);
        final ImageView c2 = (ImageView) dialog.findViewById(R.id.c2);
        final ImageView c3 = (ImageView) dialog.findViewById(R.id.c3);
        final ImageView c4 = (ImageView) dialog.findViewById(R.id.c4);
        final ImageView c5 = (ImageView) dialog.findViewById(R.id.c5);

        // A new list is made each time the dialog opens, so sets loaded in an earlier dialog are
        // not carried over.
        stickerItems = new ArrayList();

        GridView gridStickerList = (GridView) dialog.findViewById(R.id.gridStickerList);

        loadStickerSet1();
        stickerAdapter = new StickerAdapter(getApplicationContext(),
                stickerItems);
        gridStickerList.setAdapter(stickerAdapter);
        c1.setOnClickListener(new StickerSet1ClickListener(this, gridStickerList));
        c2.setOnClickListener(new StickerSet2ClickListener(this, gridStickerList));
        c3.setOnClickListener(new StickerSet3ClickListener(this, gridStickerList));
        c4.setOnClickListener(new StickerSet4ClickListener(this, gridStickerList));
        c5.setOnClickListener(new StickerSet5ClickListener(this, gridStickerList));


        gridStickerList.setOnItemClickListener(new StickerPickListener(this, dialog));
        dialog.show();
    }

    /**
     * Handles clicks from every view wired to this activity. It clears the edit state on every
     * click before the switch, then acts by view id: footer buttons open a tool, tool tabs switch
     * strips, crop buttons drive cropImageView, and iv_Ok and iv_Cancel commit or undo. Most tool
     * cases first disable and detach drawView, so the magic brush only takes touches while its own
     * tool is open.
     */
    @Override
    public void onClick(View view) {
        editStateListener.onEditCleared();
        switch (view.getId()) {
            case R.id.iv_Back:
                finish();

                break;

            case R.id.iv_Save:
                // The ad load starts before shareImage, which captures, saves and opens the share
                // screen in the same call.
                drawView.setTouchEnabled("false");
                loadInterstitialAd();
                shareImage();
                break;

            // The three container cases only clear the edit state, which has already happened
            // above the switch.
            case R.id.fl_Main:
                editStateListener.onEditCleared();
                break;

            case R.id.fl_image_container:
                editStateListener.onEditCleared();
                break;

            case R.id.fl_Main_Image_Containrs2:
                editStateListener.onEditCleared();
                break;

            // Each of the four adjust tabs highlights its own icon, sets the other three to white
            // and shows only its own slider panel; only the brightness tab also disables and
            // detaches drawView.
            case R.id.iv_bright:
                drawView.setTouchEnabled("false");
                magicContainer.removeView(drawView);
                editStateListener.onEditCleared();
                adjustListPanel.setVisibility(View.VISIBLE);
                brightIcon.setColorFilter(getResources().getColor(R.color.highlight));
                contrastIcon.setColorFilter(getResources().getColor(R.color.white));
                saturationIcon.setColorFilter(getResources().getColor(R.color.white));
                temperatureIcon.setColorFilter(getResources().getColor(R.color.white));
                brightPanel.setVisibility(View.VISIBLE);
                contrastPanel.setVisibility(View.GONE);
                saturationPanel.setVisibility(View.GONE);
                temperaturePanel.setVisibility(View.GONE);
                cancelButton.setVisibility(View.VISIBLE);
                okButton.setVisibility(View.VISIBLE);
                break;

            case R.id.iv_Contrast:
                editStateListener.onEditCleared();
                adjustListPanel.setVisibility(View.VISIBLE);
                brightIcon.setColorFilter(getResources().getColor(R.color.white));
                contrastIcon.setColorFilter(getResources().getColor(R.color.highlight));
                saturationIcon.setColorFilter(getResources().getColor(R.color.white));
                temperatureIcon.setColorFilter(getResources().getColor(R.color.white));
                brightPanel.setVisibility(View.GONE);
                contrastPanel.setVisibility(View.VISIBLE);
                saturationPanel.setVisibility(View.GONE);
                temperaturePanel.setVisibility(View.GONE);
                cancelButton.setVisibility(View.VISIBLE);
                okButton.setVisibility(View.VISIBLE);
                break;

            case R.id.iv_Saturation:
                editStateListener.onEditCleared();
                adjustListPanel.setVisibility(View.VISIBLE);
                brightIcon.setColorFilter(getResources().getColor(R.color.white));
                contrastIcon.setColorFilter(getResources().getColor(R.color.white));
                saturationIcon.setColorFilter(getResources().getColor(R.color.highlight));
                temperatureIcon.setColorFilter(getResources().getColor(R.color.white));
                brightPanel.setVisibility(View.GONE);
                contrastPanel.setVisibility(View.GONE);
                saturationPanel.setVisibility(View.VISIBLE);
                temperaturePanel.setVisibility(View.GONE);
                cancelButton.setVisibility(View.VISIBLE);
                okButton.setVisibility(View.VISIBLE);
                break;

            case R.id.iv_Temprature:
                editStateListener.onEditCleared();
                adjustListPanel.setVisibility(View.VISIBLE);
                brightIcon.setColorFilter(getResources().getColor(R.color.white));
                contrastIcon.setColorFilter(getResources().getColor(R.color.white));
                saturationIcon.setColorFilter(getResources().getColor(R.color.white));
                temperatureIcon.setColorFilter(getResources().getColor(R.color.highlight));
                brightPanel.setVisibility(View.GONE);
                contrastPanel.setVisibility(View.GONE);
                saturationPanel.setVisibility(View.GONE);
                temperaturePanel.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.VISIBLE);
                okButton.setVisibility(View.VISIBLE);
                break;

            // The four brush tabs follow one pattern. Style, colour and size turn eraser mode off
            // and only the eraser tab turns it on, so picking a colour after erasing returns to
            // painting.
            case R.id.tv_B_Style:
                editStateListener.onEditCleared();
                brushListPanel.setVisibility(View.VISIBLE);
                brushStyleText
                        .setTextColor(getResources().getColor(R.color.highlight));
                brushColorText.setTextColor(getResources().getColor(
                        R.color.white));
                brushSizeText
                        .setTextColor(getResources().getColor(R.color.white));
                brushEraserText.setTextColor(getResources().getColor(R.color.white));
                brushCanvas.setErase(false);
                brushStyleList.setVisibility(View.VISIBLE);
                brushColorList.setVisibility(View.GONE);
                brushSizeList.setVisibility(View.GONE);
                brushEraserList.setVisibility(View.GONE);
                cancelButton.setVisibility(View.VISIBLE);
                okButton.setVisibility(View.VISIBLE);
                break;

            case R.id.tv_B_Color:
                editStateListener.onEditCleared();
                brushListPanel.setVisibility(View.VISIBLE);
                brushStyleText.setTextColor(getResources()
                        .getColor(R.color.white));
                brushColorText.setTextColor(getResources().getColor(
                        R.color.highlight));
                brushSizeText
                        .setTextColor(getResources().getColor(R.color.white));
                brushEraserText.setTextColor(getResources().getColor(R.color.white));
                brushCanvas.setErase(false);
                brushStyleList.setVisibility(View.GONE);
                brushColorList.setVisibility(View.VISIBLE);
                brushSizeList.setVisibility(View.GONE);
                brushEraserList.setVisibility(View.GONE);
                cancelButton.setVisibility(View.VISIBLE);
                okButton.setVisibility(View.VISIBLE);
                break;

            case R.id.tv_B_Size:
                editStateListener.onEditCleared();
                brushListPanel.setVisibility(View.VISIBLE);
                brushStyleText
                        .setTextColor(getResources().getColor(R.color.white));
                brushColorText.setTextColor(getResources().getColor(
                        R.color.white));
                brushSizeText.setTextColor(getResources().getColor(
                        R.color.highlight));
                brushEraserText.setTextColor(getResources().getColor(R.color.white));
                brushCanvas.setErase(false);
                brushStyleList.setVisibility(View.GONE);
                brushColorList.setVisibility(View.GONE);
                brushSizeList.setVisibility(View.VISIBLE);
                brushEraserList.setVisibility(View.GONE);
                cancelButton.setVisibility(View.VISIBLE);
                okButton.setVisibility(View.VISIBLE);
                break;

            case R.id.tv_B_Eraser:
                editStateListener.onEditCleared();
                brushListPanel.setVisibility(View.VISIBLE);
                brushStyleText
                        .setTextColor(getResources().getColor(R.color.white));
                brushColorText.setTextColor(getResources().getColor(
                        R.color.white));
                brushSizeText
                        .setTextColor(getResources().getColor(R.color.white));
                brushEraserText.setTextColor(getResources().getColor(R.color.highlight));
                brushCanvas.setErase(true);
                brushStyleList.setVisibility(View.GONE);
                brushColorList.setVisibility(View.GONE);
                brushSizeList.setVisibility(View.GONE);
                brushEraserList.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.VISIBLE);
                okButton.setVisibility(View.VISIBLE);
                break;

            // Exactly one of the five shape containers is shown, and its button is the one
            // highlighted; the shape strip panel opens on each pick.
            case R.id.iv_Blur_Shape_1:
                editStateListener.onEditCleared();
                blurShapeContainer1.setVisibility(View.VISIBLE);
                blurShapeContainer2.setVisibility(View.GONE);
                blurShapeContainer3.setVisibility(View.GONE);
                blurShapeContainer4.setVisibility(View.GONE);
                blurShapeContainer5.setVisibility(View.GONE);
                blurShapeButton1.setBackgroundColor(getResources().getColor(
                        R.color.highlight));
                blurShapeButton2.setBackgroundColor(getResources().getColor(
                        R.color.black_trans));
                blurShapeButton3.setBackgroundColor(getResources().getColor(
                        R.color.black_trans));
                blurShapeButton4.setBackgroundColor(getResources().getColor(
                        R.color.black_trans));
                blurShapeButton5.setBackgroundColor(getResources().getColor(
                        R.color.black_trans));
                blurListPanel.setVisibility(View.VISIBLE);
                break;

            case R.id.iv_Blur_Shape_2:
                editStateListener.onEditCleared();
                blurShapeContainer1.setVisibility(View.GONE);
                blurShapeContainer2.setVisibility(View.VISIBLE);
                blurShapeContainer3.setVisibility(View.GONE);
                blurShapeContainer4.setVisibility(View.GONE);
                blurShapeContainer5.setVisibility(View.GONE);
                blurShapeButton1.setBackgroundColor(getResources().getColor(
                        R.color.black_trans));
                blurShapeButton2.setBackgroundColor(getResources().getColor(
                        R.color.highlight));
                blurShapeButton3.setBackgroundColor(getResources().getColor(
                        R.color.black_trans));
                blurShapeButton4.setBackgroundColor(getResources().getColor(
                        R.color.black_trans));
                blurShapeButton5.setBackgroundColor(getResources().getColor(
                        R.color.black_trans));
                blurListPanel.setVisibility(View.VISIBLE);
                break;

            case R.id.iv_Blur_Shape_3:
                editStateListener.onEditCleared();
                blurShapeContainer1.setVisibility(View.GONE);
                blurShapeContainer2.setVisibility(View.GONE);
                blurShapeContainer3.setVisibility(View.VISIBLE);
                blurShapeContainer4.setVisibility(View.GONE);
                blurShapeContainer5.setVisibility(View.GONE);
                blurShapeButton1.setBackgroundColor(getResources().getColor(
                        R.color.black_trans));
                blurShapeButton2.setBackgroundColor(getResources().getColor(
                        R.color.black_trans));
                blurShapeButton3.setBackgroundColor(getResources().getColor(
                        R.color.highlight));
                blurShapeButton4.setBackgroundColor(getResources().getColor(
                        R.color.black_trans));
                blurShapeButton5.setBackgroundColor(getResources().getColor(
                        R.color.black_trans));
                blurListPanel.setVisibility(View.VISIBLE);
                break;

            case R.id.iv_Blur_Shape_4:
                editStateListener.onEditCleared();
                blurShapeContainer1.setVisibility(View.GONE);
                blurShapeContainer2.setVisibility(View.GONE);
                blurShapeContainer3.setVisibility(View.GONE);
                blurShapeContainer4.setVisibility(View.VISIBLE);
                blurShapeContainer5.setVisibility(View.GONE);
                blurShapeButton1.setBackgroundColor(getResources().getColor(
                        R.color.black_trans));
                blurShapeButton2.setBackgroundColor(getResources().getColor(
                        R.color.black_trans));
                blurShapeButton3.setBackgroundColor(getResources().getColor(
                        R.color.black_trans));
                blurShapeButton4.setBackgroundColor(getResources().getColor(
                        R.color.highlight));
                blurShapeButton5.setBackgroundColor(getResources().getColor(
                        R.color.black_trans));
                blurListPanel.setVisibility(View.VISIBLE);
                break;

            case R.id.iv_Blur_Shape_5:
                editStateListener.onEditCleared();
                blurShapeContainer1.setVisibility(View.GONE);
                blurShapeContainer2.setVisibility(View.GONE);
                blurShapeContainer3.setVisibility(View.GONE);
                blurShapeContainer4.setVisibility(View.GONE);
                blurShapeContainer5.setVisibility(View.VISIBLE);
                blurShapeButton1.setBackgroundColor(getResources().getColor(
                        R.color.black_trans));
                blurShapeButton2.setBackgroundColor(getResources().getColor(
                        R.color.black_trans));
                blurShapeButton3.setBackgroundColor(getResources().getColor(
                        R.color.black_trans));
                blurShapeButton4.setBackgroundColor(getResources().getColor(
                        R.color.black_trans));
                blurShapeButton5.setBackgroundColor(getResources().getColor(
                        R.color.highlight));
                blurListPanel.setVisibility(View.VISIBLE);
                break;

            // Resets the blur bar to 0 and puts the unblurred mainBitmap back into previewView.
            case R.id.iv_No_Blur:
                imageBlurSeek.setProgress(0);
                previewView.setImageBitmap(mainBitmap);
                break;

            // Glow and sharpen share the HDR strip, and each tab shows only its own bar.
            case R.id.tv_Glow:
                editStateListener.onEditCleared();
                glowText.setTextColor(getResources().getColor(R.color.highlight));
                sharpenText.setTextColor(getResources().getColor(
                        R.color.white));
                glowSeekPanel.setVisibility(View.VISIBLE);
                sharpenSeekPanel.setVisibility(View.GONE);
                hdrListPanel.setVisibility(View.VISIBLE);
                break;

            case R.id.tv_Sharpen:
                editStateListener.onEditCleared();
                glowText
                        .setTextColor(getResources().getColor(R.color.white));
                sharpenText.setTextColor(getResources().getColor(
                        R.color.highlight));
                glowSeekPanel.setVisibility(View.GONE);
                sharpenSeekPanel.setVisibility(View.VISIBLE);
                hdrListPanel.setVisibility(View.VISIBLE);
                break;

            // initLensFlareList runs on every tap, replacing decorItems and the shared
            // overlayAdapter with the lens flare items; the other three overlay tabs do the same
            // for their strips.
            case R.id.ll_Lens_Flare:
                editStateListener.onEditCleared();
                lensFlareButton.setBackgroundColor(getResources().getColor(
                        R.color.highlight));
                lightLeakButton.setBackgroundColor(getResources().getColor(
                        R.color.black_trans));
                scratchButton.setBackgroundColor(getResources().getColor(
                        R.color.black_trans));
                grungeButton.setBackgroundColor(getResources().getColor(
                        R.color.black_trans));
                initLensFlareList();
                overlayListPanel.setVisibility(View.VISIBLE);
                lensFlareList.setVisibility(View.VISIBLE);
                lightLeakList.setVisibility(View.GONE);
                scratchList.setVisibility(View.GONE);
                grungeList.setVisibility(View.GONE);
                cancelButton.setVisibility(View.VISIBLE);
                okButton.setVisibility(View.VISIBLE);
                break;

            case R.id.ll_Light_Leak:
                editStateListener.onEditCleared();
                lensFlareButton.setBackgroundColor(getResources().getColor(
                        R.color.black_trans));
                lightLeakButton.setBackgroundColor(getResources().getColor(
                        R.color.highlight));
                scratchButton.setBackgroundColor(getResources().getColor(
                        R.color.black_trans));
                grungeButton.setBackgroundColor(getResources().getColor(
                        R.color.black_trans));
                initLightLeakList();
                overlayListPanel.setVisibility(View.VISIBLE);
                lensFlareList.setVisibility(View.GONE);
                lightLeakList.setVisibility(View.VISIBLE);
                scratchList.setVisibility(View.GONE);
                grungeList.setVisibility(View.GONE);
                cancelButton.setVisibility(View.VISIBLE);
                okButton.setVisibility(View.VISIBLE);
                break;

            case R.id.ll_Scratch:
                editStateListener.onEditCleared();
                lensFlareButton.setBackgroundColor(getResources().getColor(
                        R.color.black_trans));
                lightLeakButton.setBackgroundColor(getResources().getColor(
                        R.color.black_trans));
                scratchButton.setBackgroundColor(getResources().getColor(
                        R.color.highlight));
                grungeButton.setBackgroundColor(getResources().getColor(
                        R.color.black_trans));
                initScratchList();
                overlayListPanel.setVisibility(View.VISIBLE);
                lensFlareList.setVisibility(View.GONE);
                lightLeakList.setVisibility(View.GONE);
                scratchList.setVisibility(View.VISIBLE);
                grungeList.setVisibility(View.GONE);
                cancelButton.setVisibility(View.VISIBLE);
                okButton.setVisibility(View.VISIBLE);
                break;

            case R.id.ll_Grunge:
                editStateListener.onEditCleared();
                lensFlareButton.setBackgroundColor(getResources().getColor(
                        R.color.black_trans));
                lightLeakButton.setBackgroundColor(getResources().getColor(
                        R.color.black_trans));
                scratchButton.setBackgroundColor(getResources().getColor(
                        R.color.black_trans));
                grungeButton.setBackgroundColor(getResources().getColor(
                        R.color.highlight));
                initGrungeList();
                overlayListPanel.setVisibility(View.VISIBLE);
                lensFlareList.setVisibility(View.GONE);
                lightLeakList.setVisibility(View.GONE);
                scratchList.setVisibility(View.GONE);
                grungeList.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.VISIBLE);
                okButton.setVisibility(View.VISIBLE);
                break;

            // Detaches drawView, resets the static DrawView.animationFrame to 0 and clears the
            // snapshot image, then makes a new drawView that is not yet in magicContainer.
            case R.id.clear_magic:
                drawView.setTouchEnabled("false");
                magicContainer.removeView(drawView);
                DrawView.animationFrame = 0;
                snapshotView.setImageBitmap(null);
                magicContainer.removeView(drawView);
                System.gc();
                drawView = new DrawView(this);


                break;

            // Hides overlay, frame and stickers so only the filtered image shows; compareView gets
            // mainBitmap, the unfiltered image.
            case R.id.ll_Effect:
                drawView.setTouchEnabled("false");
                magicContainer.removeView(drawView);
                resetPanels("Effect");
                magicContainer.setVisibility(View.GONE);
                overlayImage.setVisibility(View.GONE);
                frameImage.setVisibility(View.GONE);
                stickerContainer.setVisibility(View.GONE);
                effectList.setVisibility(View.VISIBLE);
                bottomBar.setVisibility(View.VISIBLE);
                compareButton.setVisibility(View.VISIBLE);
                compareView.setImageBitmap(mainBitmap);
                break;

            // Swaps previewView for cropImageView loaded with mainBitmap; buttonDone or
            // buttonCancel swaps them back.
            case R.id.ll_Crop:
                drawView.setTouchEnabled("false");
                magicContainer.removeView(drawView);
                resetPanels("Crop");
                magicContainer.setVisibility(View.GONE);
                stickerContainer.setVisibility(View.GONE);
                overlayImage.setVisibility(View.GONE);
                frameImage.setVisibility(View.GONE);
                cropPanel.setVisibility(View.VISIBLE);
                cropImageView.setVisibility(View.VISIBLE);
                previewView.setVisibility(View.GONE);
                cropImageView.setImageBitmap(mainBitmap);
                break;

            // Unlike the other tools, this case enables touch on drawView instead of detaching it,
            // and shows magicContainer and the magic strip.
            case R.id.ll_Magic_Brush:
                resetPanels("Magic Brush");
                drawView.setTouchEnabled("true");
                magicContainer.setVisibility(View.VISIBLE);
                stickerContainer.setVisibility(View.GONE);
                overlayImage.setVisibility(View.GONE);
                frameImage.setVisibility(View.GONE);
                magicPanel.setVisibility(View.VISIBLE);
                bottomBar.setVisibility(View.VISIBLE);
                previewView.setVisibility(View.VISIBLE);
                compareButton.setVisibility(View.VISIBLE);
                compareView.setImageBitmap(mainBitmap);
                break;

            // adjustBackup is pointed at the current mainBitmap. Since applyAdjustments writes
            // into adjustedBitmap, mainBitmap itself stays the pre-adjust image until Ok.
            case R.id.ll_Adjust:
                drawView.setTouchEnabled("false");
                magicContainer.removeView(drawView);
                resetPanels("Adjust");
                magicContainer.setVisibility(View.GONE);
                adjustBackup = mainBitmap;
                stickerContainer.setVisibility(View.GONE);
                overlayImage.setVisibility(View.GONE);
                frameImage.setVisibility(View.GONE);
                adjustPanel.setVisibility(View.VISIBLE);
                bottomBar.setVisibility(View.VISIBLE);
                compareButton.setVisibility(View.VISIBLE);
                compareView.setImageBitmap(mainBitmap);
                break;

            // Keeps the footer, back and save visible and shows stickers, overlay and frame, then
            // opens the text dialog over them.
            case R.id.ll_Text:
                drawView.setTouchEnabled("false");
                magicContainer.removeView(drawView);
                resetPanels("Photo Editor");
                magicContainer.setVisibility(View.GONE);
                stickerContainer.setVisibility(View.VISIBLE);
                overlayImage.setVisibility(View.VISIBLE);
                frameImage.setVisibility(View.VISIBLE);
                footer.setVisibility(View.VISIBLE);
                showTextDialog();
                backButton.setVisibility(View.VISIBLE);
                saveButton.setVisibility(View.VISIBLE);
                break;

            // Same layout as the text case, but opens the sticker picker instead.
            case R.id.ll_Sticker:
                drawView.setTouchEnabled("false");
                magicContainer.removeView(drawView);
                resetPanels("Photo Editor");
                magicContainer.setVisibility(View.GONE);
                stickerContainer.setVisibility(View.VISIBLE);
                overlayImage.setVisibility(View.VISIBLE);
                frameImage.setVisibility(View.VISIBLE);
                footer.setVisibility(View.VISIBLE);
                showStickerDialog();
                backButton.setVisibility(View.VISIBLE);
                saveButton.setVisibility(View.VISIBLE);
                break;

            // Shows the frame strip while stickers, overlay and frame images stay visible, so a
            // frame is previewed over them.
            case R.id.ll_Frame:
                drawView.setTouchEnabled("false");
                magicContainer.removeView(drawView);
                resetPanels("Frame");
                magicContainer.setVisibility(View.GONE);
                stickerContainer.setVisibility(View.VISIBLE);
                overlayImage.setVisibility(View.VISIBLE);
                frameImage.setVisibility(View.VISIBLE);
                frameList.setVisibility(View.VISIBLE);
                bottomBar.setVisibility(View.VISIBLE);
                break;
            // Switches to blur mode. mainImageContainer is hidden, and blurContainer shows a
            // blurred copy of mainBitmap with the sharp image in each of the five shape views,
            // with shape 1 shown first. blurMode makes Ok snapshot blurContainer instead of
            // mainImageContainer.
            case R.id.ll_Blur:
                drawView.setTouchEnabled("false");
                magicContainer.removeView(drawView);
                resetPanels("Blur");
                magicContainer.setVisibility(View.GONE);
                blurMode = true;
                stickerContainer.setVisibility(View.GONE);
                overlayImage.setVisibility(View.GONE);
                frameImage.setVisibility(View.GONE);
                blurContainer.setVisibility(View.VISIBLE);
                mainImageContainer.setVisibility(View.GONE);
                blurImageView.setImageBitmap(ImageRenderer.applyBlur(this, mainBitmap, blurRadius));
                blurShape1.setImageBitmap(mainBitmap);
                blurShape2.setImageBitmap(mainBitmap);
                blurShape3.setImageBitmap(mainBitmap);
                blurShape4.setImageBitmap(mainBitmap);
                blurShape5.setImageBitmap(mainBitmap);
                blurPanel.setVisibility(View.VISIBLE);
                brushClearButton.setVisibility(View.INVISIBLE);
                blurShapeContainer1.setVisibility(View.VISIBLE);
                blurShapeContainer2.setVisibility(View.GONE);
                blurShapeContainer3.setVisibility(View.GONE);
                blurShapeContainer4.setVisibility(View.GONE);
                blurShapeContainer5.setVisibility(View.GONE);
                bottomBar.setVisibility(View.VISIBLE);
                break;

            // HDR keeps stickers, overlay and frame visible and gives compareView the unprocessed
            // mainBitmap.
            case R.id.ll_Hdr:
                drawView.setTouchEnabled("false");
                magicContainer.removeView(drawView);
                resetPanels("HDR");
                magicContainer.setVisibility(View.GONE);
                stickerContainer.setVisibility(View.VISIBLE);
                overlayImage.setVisibility(View.VISIBLE);
                frameImage.setVisibility(View.VISIBLE);
                hdrPanel.setVisibility(View.VISIBLE);
                compareButton.setVisibility(View.VISIBLE);
                compareView.setImageBitmap(mainBitmap);
                bottomBar.setVisibility(View.VISIBLE);
                break;

            // mainImageContainer is made visible and drawn into vignetteBitmap, which vignetteView
            // then shows; drawViewToBitmap needs the container to have a laid-out size at this
            // point.
            case R.id.ll_Vignette:
                drawView.setTouchEnabled("false");
                magicContainer.removeView(drawView);
                resetPanels("Vignette");
                magicContainer.setVisibility(View.GONE);
                overlayImage.setVisibility(View.GONE);
                frameImage.setVisibility(View.GONE);
                stickerContainer.setVisibility(View.GONE);
                mainImageContainer.setVisibility(View.VISIBLE);
                vignetteBitmap = drawViewToBitmap(mainImageContainer);
                vignetteView.setImageBitmap(vignetteBitmap);
                vignetteView.setVisibility(View.VISIBLE);
                previewView.setVisibility(View.VISIBLE);
                vignettePanel.setVisibility(View.VISIBLE);
                bottomBar.setVisibility(View.VISIBLE);
                break;

            // Overlay keeps the overlay and frame images visible, so picks show over the image.
            case R.id.ll_Overlay:
                drawView.setTouchEnabled("false");
                magicContainer.removeView(drawView);
                resetPanels("Overlay");
                magicContainer.setVisibility(View.GONE);
                overlayImage.setVisibility(View.VISIBLE);
                frameImage.setVisibility(View.VISIBLE);
                overlayPanel.setVisibility(View.VISIBLE);
                bottomBar.setVisibility(View.VISIBLE);
                break;

            // addView throws IllegalStateException for a view that already has a parent, so
            // brushCanvas must be out of mainImageContainer here; Ok and Cancel remove it, and
            // brush clear swaps it for a new one.
            case R.id.ll_Brush:
                drawView.setTouchEnabled("false");
                magicContainer.removeView(drawView);
                resetPanels("Brush");
                magicContainer.setVisibility(View.GONE);
                stickerContainer.setVisibility(View.GONE);
                mainImageContainer.addView(brushCanvas);
                brushPanel.setVisibility(View.VISIBLE);
                brushClearButton.setVisibility(View.VISIBLE);
                bottomBar.setVisibility(View.VISIBLE);
                break;

            // The crop mode buttons only change the crop frame; cropImageView is not read until
            // buttonDone.
            case R.id.buttonFitImage:
                cropImageView.setCropMode(com.isseiaoki.simplecropview.CropImageView.CropMode.FIT_IMAGE);
                break;
            case R.id.buttonFree:
                cropImageView.setCropMode(com.isseiaoki.simplecropview.CropImageView.CropMode.FREE);
                break;
            case R.id.button1_1:
                cropImageView.setCropMode(com.isseiaoki.simplecropview.CropImageView.CropMode.SQUARE);
                break;
            case R.id.button3_4:
                cropImageView.setCropMode(com.isseiaoki.simplecropview.CropImageView.CropMode.RATIO_3_4);
                break;
            case R.id.button4_3:
                cropImageView.setCropMode(com.isseiaoki.simplecropview.CropImageView.CropMode.RATIO_4_3);
                break;
            case R.id.button9_16:
                cropImageView.setCropMode(com.isseiaoki.simplecropview.CropImageView.CropMode.RATIO_9_16);
                break;
            case R.id.button16_9:
                cropImageView.setCropMode(com.isseiaoki.simplecropview.CropImageView.CropMode.RATIO_16_9);
                break;
            // Custom uses a fixed 7:5 ratio.
            case R.id.buttonCustom:
                cropImageView.setCustomRatio(7, 5);
                break;
            case R.id.buttonCircle:
                cropImageView.setCropMode(com.isseiaoki.simplecropview.CropImageView.CropMode.CIRCLE);
                break;
            // Leaves mainBitmap unchanged, clears any filter and swaps cropImageView back for
            // previewView.
            case R.id.buttonCancel:
                resetPanels("Image Editor");
                previewView.setImageBitmap(mainBitmap);
                setFilterKey("none");
                cropPanel.setVisibility(View.GONE);
                footer.setVisibility(View.VISIBLE);
                effectList.setVisibility(View.GONE);
                cropImageView.setVisibility(View.GONE);
                previewView.setVisibility(View.VISIBLE);
                backButton.setVisibility(View.VISIBLE);
                saveButton.setVisibility(View.VISIBLE);
                break;
            case R.id.buttonRotateLeft:
                cropImageView.rotateImage(com.isseiaoki.simplecropview.CropImageView.RotateDegrees.ROTATE_M90D);
                break;
            case R.id.buttonRotateRight:
                cropImageView.rotateImage(com.isseiaoki.simplecropview.CropImageView.RotateDegrees.ROTATE_90D);
                break;
            // The cropped bitmap becomes the new mainBitmap, so every later tool and Ok work on
            // it.
            case R.id.buttonDone:
                resetPanels("Image Editor");
                mainBitmap = cropImageView.getCroppedBitmap();
                previewView.setImageBitmap(mainBitmap);
                setFilterKey("none");
                cropPanel.setVisibility(View.GONE);
                footer.setVisibility(View.VISIBLE);
                effectList.setVisibility(View.GONE);
                cropImageView.setVisibility(View.GONE);
                previewView.setVisibility(View.VISIBLE);
                frameImage.setVisibility(View.VISIBLE);
                backButton.setVisibility(View.VISIBLE);
                saveButton.setVisibility(View.VISIBLE);
                break;

            // Throws away the current tool's preview. previewView gets mainBitmap back, the filter
            // is reset with setFilterKey("none") and blur mode ends. brushCanvas and drawView are
            // detached, the frame and overlay images are cleared with resource id 0, and the main
            // container and footer come back.
            case R.id.iv_Cancel:
                resetPanels("Image Editor");
                previewView.setImageBitmap(mainBitmap);
                previewView.setVisibility(View.VISIBLE);
                vignetteView.setVisibility(View.GONE);
                compareView.setVisibility(View.GONE);
                drawView.setTouchEnabled("false");
                magicContainer.removeView(drawView);
                setFilterKey("none");
                blurContainer.setVisibility(View.GONE);
                mainImageContainer.setVisibility(View.VISIBLE);
                imageContainer.setVisibility(View.VISIBLE);
                backButton.setVisibility(View.VISIBLE);
                saveButton.setVisibility(View.VISIBLE);
                blurMode = false;
                mainImageContainer.removeView(brushCanvas);
                footer.setVisibility(View.VISIBLE);
                frameImage.setImageResource(0);
                overlayImage.setImageResource(0);
                stickerContainer.setVisibility(View.VISIBLE);
                break;
            // Replaces brushCanvas with a new empty canvas in the same container, which drops
            // every stroke drawn so far.
            case R.id.iv_Brush_Clear:
                editStateListener.onEditCleared();
                mainImageContainer.removeView(brushCanvas);
                brushCanvas = new BrushCanvasView(this);
                mainImageContainer.addView(brushCanvas);
                break;
            // Commits the visible result by drawing a container into a new mainBitmap:
            // blurContainer in blur mode, otherwise mainImageContainer with everything drawn in
            // it. stickerContainer is set GONE before the capture and shown again afterwards.
            case R.id.iv_Ok:
                drawView.setTouchEnabled("false");
                stickerContainer.setVisibility(View.GONE);
                if (blurMode) {
                    // drawViewToBitmap uses blurContainer's current size, so it is captured while
                    // still visible; it is hidden only further down.
                    mainBitmap = drawViewToBitmap(blurContainer);
                    blurMode = false;
                } else {
                    mainBitmap = drawViewToBitmap(mainImageContainer);
                }
                // The rest of this case runs after the capture, so clearing the frame and overlay
                // images and resetting the filter change only the views, not the new mainBitmap.
                resetPanels("Image Editor");
                frameImage.setImageResource(0);
                overlayImage.setImageResource(0);
                previewView.setImageBitmap(mainBitmap);
                previewView.setVisibility(View.VISIBLE);
                vignetteView.setVisibility(View.GONE);
                compareView.setVisibility(View.GONE);
                setFilterKey("none");
                blurContainer.setVisibility(View.GONE);
                footer.setVisibility(View.VISIBLE);
                stickerContainer.setVisibility(View.VISIBLE);
                mainImageContainer.setVisibility(View.VISIBLE);
                backButton.setVisibility(View.VISIBLE);
                saveButton.setVisibility(View.VISIBLE);
                mainImageContainer.removeView(brushCanvas);
                magicContainer.removeView(drawView);
                break;
            default:
                break;
        }


    }

    /**
     * The action bar is hidden and the layout is set before initBannerAd, because it and
     * initMainViews find views by id in that layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_image_editing);

        initBannerAd();
        initMainViews();
    }

    /**
     * Only user drags, where b is true, are acted on, so setProgress calls from code do not change
     * the vignette. Intensity progress p becomes p * 2 - 100: 75 gives 50, 50 gives 0 and 0 gives
     * -100.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        if (b) {
            if (seekBar.getId() == vignetteIntensitySeek.getId()) {
                vignetteView.setVignetteIntensity(progress * 2 - 100);
            } else {
                // Every bar other than vignetteIntensitySeek is treated as the feather bar; only the two
                // vignette bars register this activity as their listener. Feather runs 0..1, so
                // progress 25 gives 0.25.
                vignetteView.setVignetteFeather(progress / 100f);
            }
        }
    }

    /**
     * Nothing is needed at drag start or end; changes are applied live in onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }


}

/*
 * Runs the app's screens under Robolectric and walks the whole flow: launch, frame choice, photo
 * source, crop, editor, text choice, final screen, creations list and exit dialog. Each step
 * clicks a view, checks the start that Robolectric recorded, and builds the next activity from
 * that same intent, so extras arrive as they would on a device. Where a test begins in the middle
 * of the flow, it sets the shared static fields such as photo, cropped and finalbitmap directly.
 */
package com.md.villageframs.mdhvingmnnis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class VillageFrameTest {

    /** Asserts that from started cls, and starts it with that intent as the app would. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity consumes one recorded start per call. If the screen started
        // nothing, it returns null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * setup() takes the activity through create, start and resume, so onResume work such as
     * filling the creations grid has already run.
     */
    static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Reads the folder the same way MyCreation_Villgae does, treating an absent folder as empty.
     */
    static File[] saved(String folder) {
        File[] files = new File(Environment.getExternalStorageDirectory(), folder).listFiles();
        return files == null ? new File[0] : files;
    }

    @Test
    public void appStartsOnHomeWhichOpensFrameChoiceAndCreations() {
        // The manifest's launcher intent must name the home screen.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.md.villageframs.mdhvingmnnis");
        AboutApp_Village home = Robolectric.buildActivity(AboutApp_Village.class, launch).setup().get();
        assertEquals(AboutApp_Village.class.getName(), launch.getComponent().getClassName());
        assertNotNull(AdClass.interstitialAd_2);
        click(home, R.id.start);
        next(home, FrameSelectPage_Village.class);
        click(home, R.id.mycreation);
        next(home, MyCreation_Villgae.class);
    }

    @Test
    public void backOnHomeOpensExitWhoseYesClosesAndBackStays() {
        AboutApp_Village home = start(AboutApp_Village.class);
        home.onBackPressed();
        assertTrue(home.isFinishing());
        Exitdialogue exit = next(home, Exitdialogue.class);
        // Back on the exit dialog is expected to leave it open until yes is clicked.
        exit.onBackPressed();
        assertFalse(exit.isFinishing());
        click(exit, R.id.yes);
        assertTrue(exit.isFinishing());
    }

    @Test
    public void storedOnetimeOfOneSendsHomeOnce() {
        AdClass adClass = new AdClass();
        // The value 1 is stored before any exit dialog is built. The first dialog is expected to
        // open home once and raise the value to 2, so a second dialog starts nothing.
        adClass.sharedPreferenceAcepting(RuntimeEnvironment.getApplication(), "onetime", 1);
        next(start(Exitdialogue.class), AboutApp_Village.class);
        assertEquals(2, adClass.sharedPreferenceReturning(RuntimeEnvironment.getApplication(), "onetime"));
        assertNull(shadowOf(start(Exitdialogue.class)).getNextStartedActivity());
    }

    @Test
    public void frameTapStoresItsIndexAndOpensPhotoSource() {
        FrameSelectPage_Village frames = start(FrameSelectPage_Village.class);
        GridView grid = (GridView) frames.findViewById(R.id.gridView1);
        // Ten frames are listed, and position 7 is expected to show drawable frame8.
        assertEquals(10, grid.getAdapter().getCount());
        ImageView image = (ImageView) grid.getAdapter().getView(7, null, grid).findViewById(R.id.image);
        assertEquals(R.drawable.frame8, shadowOf(image.getDrawable()).getCreatedFromResId());
        // The tapped position itself is stored as "positionValue" for later screens.
        grid.performItemClick(null, 7, 7);
        assertEquals(7, new AdClass().sharedPreferenceReturning(frames, "positionValue"));
        next(frames, SelectPhotoFrom_Village.class);
    }

    @Test
    public void galleryAndCameraPhotosReachCropAndCancelStays() throws Exception {
        SelectPhotoFrom_Village source = start(SelectPhotoFrom_Village.class);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // A real 40 by 30 PNG on disk lets the gallery path decode through a file uri; the width
        // check below proves the photo came from it.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
        click(source, R.id.gallery);
        Intent pick = shadowOf(source).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(source).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        next(source, Cropping_Village.class);
        assertEquals(40, SelectPhotoFrom_Village.photo.getWidth());

        click(source, R.id.camera);
        Intent capture = shadowOf(source).getNextStartedActivity();
        // A cancelled result with null data must start nothing. The same capture intent then
        // delivers a bitmap under "data", which must be passed on as the very same object.
        shadowOf(source).receiveResult(capture, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(source).getNextStartedActivity());
        Bitmap shot = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        shadowOf(source).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", shot));
        next(source, Cropping_Village.class);
        assertSame(shot, SelectPhotoFrom_Village.photo);
    }

    @Test
    public void cropOpensEditorWithThePhotoInTheFramesHolder() {
        SelectPhotoFrom_Village.photo = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        // Each pair is a frame index and the ImageView expected to hold the photo for that frame;
        // frames 0 and 8 share one holder.
        int[][] holders = {{0, R.id.imageView2}, {8, R.id.imageView2}, {4, R.id.imageView3}, {3, R.id.imageView1}};
        for (int[] frameAndHolder : holders) {
            new AdClass().sharedPreferenceAcepting(RuntimeEnvironment.getApplication(), "positionValue", frameAndHolder[0]);
            Cropping_Village crop = start(Cropping_Village.class);
            // Cropped is cleared after the screen is built, so the not-null check proves that the
            // crop click itself set it.
            Cropping_Village.cropped = null;
            click(crop, R.id.crop);
            assertNotNull(Cropping_Village.cropped);
            EditFrameWithPhoto_Village editor = next(crop, EditFrameWithPhoto_Village.class);
            assertEquals(EditFrameWithPhoto_Village.ImageList[frameAndHolder[0]],
                    shadowOf(editor.findViewById(R.id.backgroundimg).getBackground()).getCreatedFromResId());
            View holder = editor.findViewById(frameAndHolder[1]);
            assertTrue(holder.isShown());
            assertNotNull(((ImageView) holder).getDrawable());
        }
    }

    @Test
    public void editorDragMovesPhotoAndNextSavesFramedImage() {
        new AdClass().sharedPreferenceAcepting(RuntimeEnvironment.getApplication(), "positionValue", 3);
        Cropping_Village.cropped = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        EditFrameWithPhoto_Village editor = start(EditFrameWithPhoto_Village.class);
        ImageView photo = (ImageView) editor.findViewById(R.id.imageView1);
        long now = SystemClock.uptimeMillis();
        // A one-finger drag from (10,10) to (40,30) must move the editor's photo by 30 and 20.
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 40, 30, 0));
        float[] values = new float[9];
        photo.getImageMatrix().getValues(values);
        assertEquals(30f, values[Matrix.MTRANS_X], 0.01f);
        assertEquals(20f, values[Matrix.MTRANS_Y], 0.01f);

        // Counting before and after tolerates files left in photo_vlg earlier; the click must add
        // exactly one.
        int before = saved("photo_vlg").length;
        click(editor, R.id.nextid);
        assertEquals(before + 1, saved("photo_vlg").length);
        assertNotNull(EditFrameWithPhoto_Village.finalbitmap);
        next(editor, DialoguePage.class);
    }

    @Test
    public void textChoiceLeadsToFinalScreenWithOrWithoutText() {
        // Home is started first so that the shared interstitial field is filled before the final
        // screen is reached.
        start(AboutApp_Village.class);
        EditFrameWithPhoto_Village.finalbitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        DialoguePage choice = start(DialoguePage.class);
        click(choice, R.id.no);
        FinalDisplayPage_Village plain = next(choice, FinalDisplayPage_Village.class);
        // With no, the final screen shows finalbitmap itself, the same object.
        assertSame(EditFrameWithPhoto_Village.finalbitmap, ((BitmapDrawable) ((ImageView) plain.findViewById(R.id.finalphoto)).getDrawable()).getBitmap());

        click(choice, R.id.yes);
        Addingtext_Vilage text = next(choice, Addingtext_Vilage.class);
        ((EditText) text.findViewById(R.id.edittext)).setText("Village");
        // With yes and some text, the final screen must show textbitmap, the copy that
        // Addingtext_Vilage drew on.
        click(text, R.id.done);
        FinalDisplayPage_Village withText = next(text, FinalDisplayPage_Village.class);
        assertNotNull(Addingtext_Vilage.textbitmap);
        assertSame(Addingtext_Vilage.textbitmap, ((BitmapDrawable) ((ImageView) withText.findViewById(R.id.finalphoto)).getDrawable()).getBitmap());
    }

    /**
     * A share is expected to go through a chooser whose wrapped intent carries the image as
     * EXTRA_STREAM.
     */
    static void assertSharesImage(Activity activity, int shareId) {
        click(activity, shareId);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** Without a writable Pictures folder the media store refuses the image: nothing is shared. */
    static void assertRefusedShareStartsNothing(Activity activity, int shareId) throws Exception {
        // A plain file at the Pictures path means no folder can be made there. It is deleted
        // afterwards, so the next share in the same test can succeed.
        File pictures = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
        assertTrue(pictures.createNewFile());
        click(activity, shareId);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(pictures.delete());
    }

    @Test
    public void finalScreenSharesAndSavesIntoCreations() throws Exception {
        start(AboutApp_Village.class);
        // 0 is the no-text answer, matching the finalbitmap set on the next line.
        DialoguePage.myvalue = 0;
        EditFrameWithPhoto_Village.finalbitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        FinalDisplayPage_Village last = start(FinalDisplayPage_Village.class);
        assertRefusedShareStartsNothing(last, R.id.sharefinal);
        assertSharesImage(last, R.id.sharefinal);
        File folder = new File(Environment.getExternalStorageDirectory(), "grm_vlg");
        assertTrue(folder.createNewFile()); // a file where the folder goes: nothing can be saved
        click(last, R.id.next);
        // Once the blocking file is gone, the same click must save exactly one image and open the
        // creations list.
        assertNull(shadowOf(last).getNextStartedActivity());
        assertTrue(folder.delete());
        click(last, R.id.next);
        assertEquals(1, saved("grm_vlg").length);
        next(last, MyCreation_Villgae.class);
    }

    @Test
    public void creationsListOpensSharesAndDeletesOne() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "grm_vlg");
        folder.mkdirs();
        // Two images are written so that position 1 points at the second entry of listFiles(), the
        // order that both the grid and the "POS" index follow.
        for (String name : new String[] {"a.jpg", "b.jpg"}) {
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(new File(folder, name)));
        }
        MyCreation_Villgae list = start(MyCreation_Villgae.class);
        GridView grid = (GridView) list.findViewById(R.id.gridView1);
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, 1);
        DisplayCreation_Village one = next(list, DisplayCreation_Village.class);
        assertEquals(1, one.getIntent().getIntExtra("POS", -1));
        assertNotNull(((ImageView) one.findViewById(R.id.shareimage)).getDrawable());

        assertRefusedShareStartsNothing(one, R.id.share);
        assertSharesImage(one, R.id.share);
        // The shown file is looked up before the delete, since the listing shifts afterwards.
        File shown = folder.listFiles()[1];
        click(one, R.id.delete);
        assertFalse(shown.exists());
        // Deleting is expected to return to the creations list. Home then opens the home screen
        // from the same activity.
        next(one, MyCreation_Villgae.class);
        click(one, R.id.home);
        next(one, AboutApp_Village.class);
    }
}

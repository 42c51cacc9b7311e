/*
 * Plays one of five raw poem recordings through the inherited mMediaPlayer and shows a pause or
 * play icon on the matching imgPoemState view. The poem index comes from the tapped view's tag.
 * Tapping the poem that is already loaded pauses or resumes it. Tapping a different poem releases
 * the old player and builds a new one. Each third fresh start calls initializeIntAd. The screen is
 * kept on from creation until the on-screen back button clears that flag.
 */
package com.NorteVia.appurduanimal;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class Poem extends BaseActivity {

    Poem poem;
    /**
     * Indexed by the numeric view tag, so tags must run from 0 to 4.
     */
    static int[] mPoemArray = new int[]{R.raw.poem1, R.raw.poem2, R.raw.poem3, R.raw.poem4, R.raw.poem5};
    /**
     * Defaults to 0, so the first icon change and onResume act on poem 0's view before any poem
     * has been played.
     */
    int mCurrentPoemIndex;
    /**
     * Counts starts made without seeking; it wraps back to 0 when it reaches 3.
     */
    int playPausePoemIndex = 0;
    PowerManager.WakeLock wl;
    PowerManager pm;

    public void onBackClick(View v) {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        finish();
    }

    public void ondownloadclick(View v) {
        navigateToGooglePlay("com.urdurhymes");

    }
    
    public void onPlayPoemClick(View v) {
        playPoem(Integer.parseInt(v.getTag().toString()), false, -1);
    }

    public View getPoemStateView(int poemIndex) {

        // Builds a resource id name from the index, so index 2 looks up the view with id
        // imgPoemState2.
        String name = "imgPoemState" + poemIndex;
        int id = getResources().getIdentifier(name, "id", getPackageName());
        return findViewById(id);
    }

    public void playPoem(final int poemIndex, boolean seekto, int length) {

        // A tap on the poem that is already loaded only toggles between pause and resume, keeping
        // the current position.
        if (mMediaPlayer != null && mCurrentPoemIndex == poemIndex) {

            if (mMediaPlayer.isPlaying()) {

                mMediaPlayer.pause();
                getPoemStateView(poemIndex).setBackgroundResource(R.drawable.play);
            } else {

                mMediaPlayer.start();
                getPoemStateView(poemIndex).setBackgroundResource(R.drawable.pause);
            }
        } else {

            // Clears the previous poem's icon before mCurrentPoemIndex moves to the new poem.
            getPoemStateView(mCurrentPoemIndex).setBackgroundResource(0);
            mCurrentPoemIndex = poemIndex;

            if (mMediaPlayer != null) {
                // Releases the old player before a new one takes its place in mMediaPlayer.
                mMediaPlayer.release();
            }
            mMediaPlayer = MediaPlayer.create(this, mPoemArray[poemIndex]);
            mMediaPlayer.setScreenOnWhilePlaying(true);
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                public void onCompletion(MediaPlayer mp) {
                    // Reads mCurrentPoemIndex when playback ends, so it clears the icon of
                    // whichever poem is loaded at that moment.
                    getPoemStateView(mCurrentPoemIndex).setBackgroundResource(0);
                }
            });

            // A seek start resumes at length milliseconds and does not advance the ad counter.
            if (seekto) {
                mMediaPlayer.seekTo(length);
                mMediaPlayer.start();
            } else {
                IsPoemPlay(true);
                mMediaPlayer.start();
                playPausePoemIndex++;
                // With the counter starting at 0, the third fresh start raises it to 3, which
                // calls initializeIntAd and resets the counter to 0.
                if (playPausePoemIndex == 3) {
                    initializeIntAd();
                    playPausePoemIndex = 0;
                }
            }

            getPoemStateView(poemIndex).setBackgroundResource(R.drawable.pause);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
               
        setContentView(R.layout.poem);

        poem = this;
    }

    @Override
    protected void onResume() {

        super.onResume();
        // After stopAudio, the current poem's icon is set to play rather than being cleared.
        stopAudio();
        getPoemStateView(mCurrentPoemIndex).setBackgroundResource(R.drawable.play);
    }

    @Override
    public void onBackPressed() {

        navigateToActivity(Main.class);
    }
}

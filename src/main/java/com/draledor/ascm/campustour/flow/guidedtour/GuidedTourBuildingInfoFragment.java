/*
 * Shows one building's page in a tour: an image, a title, a text, an optional SDG icon row, the
 * footer button labels and an optional audio player. newInstance stores the Info and the building
 * data in the arguments, and onCreateView binds the views and fills them. prepareAudio builds a
 * MediaPlayer that streams the building's audio file and wires a play/pause button. It also starts
 * a thread that posts the playback position once a second to a Handler, which moves the seek bar
 * and the time label. onResume and the completion listener rebuild the player from scratch, so
 * playback restarts at 0:00. onDestroy releases the player and nulls the field, which also ends
 * the position thread.
 */
package com.draledor.ascm.campustour.flow.guidedtour;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.draledor.ascm.campustour.R;
import com.draledor.ascm.campustour.model.Info;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GuidedTourBuildingInfoFragment extends GuidedTourFragment {

    private static final String ARG_FRAGMENT_TYPE = "fragmentType";
    private static final String ARG_INFO = "info";
    private static final String ARG_BUILDING_PICTURE = "buildingPicture";
    private static final String ARG_AUDIO = "audio";
    private static final String ARG_ICONS = "icons";

    /**
     * fragmentType, info, buildingPicture, audio and icons go into the arguments Bundle and are
     * read back in onCreate through the setters.
     */
    private Info info;

    private Unbinder unbinder;

    private String buildingPicture;

    /**
     * Audio file name appended to the audio base path in initPlayer. When it is null or empty, the
     * audio layout stays hidden.
     */
    private String audio;

    private List<String> icons;

    @BindView(R.id.iconLinearLayout)
    LinearLayout iconLinearLayout;

    @BindView(R.id.infoContentText)
    TextView mInfoContentText;

    @BindView(R.id.infoContentTitle)
    TextView mInfoContentTitle;

    @BindView(R.id.infoImage)
    ImageView mInfoImage;

    @BindView(R.id.audioLayout)
    ConstraintLayout audioLayout;

    @BindView(R.id.seekBar)
    SeekBar seekBar;

    @BindView(R.id.curTime)
    TextView currentTime;

    @BindView(R.id.totalTime)
    TextView totTime;

    @BindView(R.id.playBtn)
    Button playBtn;

    private String audioUrl;

    private volatile MediaPlayer mediaPlayer;

    /**
     * True while playback started by the play button is running. The position thread and onPause
     * read it to decide whether to act.
     */
    private volatile Boolean isPlaying = false;

    /**
     * Builds the fragment with its type and the building data in the arguments.
     */
    public static GuidedTourBuildingInfoFragment newInstance(int fragmentType, Info info, String buildingPicture, String audio, List<String> icons) {
        GuidedTourBuildingInfoFragment fragment = new GuidedTourBuildingInfoFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FRAGMENT_TYPE, fragmentType);
        args.putSerializable(ARG_INFO, info);
        args.putString(ARG_BUILDING_PICTURE, buildingPicture);
        args.putString(ARG_AUDIO, audio);
        args.putStringArrayList(ARG_ICONS, icons != null ? new ArrayList<String>(icons) : null);
        fragment.setArguments(args);
        return fragment;
    }

    public void setBuildingPicture(String buildingPicture) {
        this.buildingPicture = buildingPicture;
    }

    public void setIcons(List<String> icons) {
        this.icons = icons;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fragmentType = getArguments().getInt(ARG_FRAGMENT_TYPE);
            setInfo((Info) getArguments().getSerializable(ARG_INFO));
            setBuildingPicture(getArguments().getString(ARG_BUILDING_PICTURE));
            setAudio(getArguments().getString(ARG_AUDIO));
            setIcons(getArguments().getStringArrayList(ARG_ICONS));
        }
        if(mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_guided_tour_info, container, false);
        unbinder = ButterKnife.bind(this,view);

        // Without info, the inflated layout is returned unfilled and no player is set up.
        if(info!=null) {
            populateViews(view);
        }

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops and resets the player only when the user had playback running, which ends the
        // position thread's reads of it.
        if(isPlaying) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            isPlaying = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Puts the player and its controls back to the start, then creates a fresh player. For
        // example, coming back after leaving mid-track shows 0:00 and the play label.
        mediaPlayer.stop();
        mediaPlayer.reset();

        Drawable play = getContext().getResources().getDrawable(R.drawable.play_button);
        playBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(play,  null, null, null);
        playBtn.setText(R.string.audio_start_button_name);

        currentTime.setText("0:00");
        seekBar.setProgress(0);

        isPlaying = false;

        initPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Positions still queued would reach the unbound views.
        handler.removeCallbacksAndMessages(null);
        // Setting the field to null ends the while loop in the position thread started by
        // prepareAudio.
        mediaPlayer.release();
        mediaPlayer = null;
    }

    private void populateViews(View view) {

        // Swaps the up icon for a clear icon and sets the app bar title through the activity's
        // listener before the content is filled.
        guidedTourActionListener.setIcon(R.drawable.ic_clear_white_24dp);
        guidedTourActionListener.setActionBarDisplayHomeAsUpEnabled(true);

        guidedTourActionListener.setActionBarTitle(info.getAppBarTitle());

        // Loads the building picture from the remote image path plus buildingPicture. info's
        // drawable is shown as a placeholder while it loads.
        Picasso.with(getContext()).load("https://storage.example/images/" + buildingPicture)
                .noFade().placeholder(info.getPictureId()).into(mInfoImage);

        mInfoContentTitle.setText(info.getContentTitle());
        mInfoContentText.setText(info.getContentText());
        btnStickyFooter.setText(info.getNextStep());
        prevBtnStickyFooter.setText(info.getPreviousStep());
        prepareAudio();

        // The SDG icon row, a horizontal list, is shown only when an icon list was given.
        if(icons!=null) {
            GuidedTourSDGAdapter adapter = new GuidedTourSDGAdapter(getContext(), icons);
            RecyclerView tourIconList = view.findViewById(R.id.tourIconListRV);
            tourIconList.setAdapter(adapter);

            LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

            tourIconList.setLayoutManager(horizontalLayoutManagaer);
            iconLinearLayout.setVisibility(View.VISIBLE);
        }
    }

    private void prepareAudio() {

        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.reset();
        }

        initPlayer();

        playBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts playback when a player exists and nothing is playing. Otherwise it pauses
                // and switches the button back to the play icon and label.
                if (mediaPlayer != null && !isPlaying) {
                    // Play song
                    mediaPlayer.start();
                    isPlaying = true;
                    Drawable pause = getContext().getResources().getDrawable(R.drawable.pause_button);
                    playBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(pause,  null, null, null);
                    playBtn.setText(R.string.audio_pause_button_name);
                } else {
                    // Pause current song
                    mediaPlayer.pause();
                    isPlaying = false;
                    Drawable play = getContext().getResources().getDrawable(R.drawable.play_button);
                    playBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(play,  null, null, null);
                    playBtn.setText(R.string.audio_start_button_name);
                }
            }
        });

        // Polls once a second for as long as mediaPlayer is non-null. Only while isPlaying is set
        // does it send the current position, in milliseconds in msg.what.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (mediaPlayer != null) {
                    try {
                        if (isPlaying) {
                            Message msg = new Message();
                            msg.what = mediaPlayer.getCurrentPosition();
                            handler.sendMessage(msg);
                        }
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    private void initPlayer() {
        // The previous player is released. A new MediaPlayer is always created, even without
        // audio, so later stop, reset and release calls have an object to act on.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();

        audioUrl = "https://storage.example/audio/" + audio;

        if(audio != null && !audio.isEmpty()) {
            audioLayout.setVisibility(View.VISIBLE);
            // Play waits until the stream is prepared.
            playBtn.setEnabled(false);

            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            try {
                mediaPlayer.setDataSource(audioUrl);
                // prepareAsync returns immediately. The duration becomes known only in onPrepared,
                // which sets the total-time label and the seek bar range.
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    String endTime = createTimeLabel(mp.getDuration());
                    totTime.setText(endTime);
                    // The seek bar range equals the duration in milliseconds, so a progress value
                    // maps directly to a seekTo position.
                    seekBar.setMax(mp.getDuration());
                    playBtn.setEnabled(true);
                }
            });

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // At the end of the track, the controls go back to 0:00 and play, and a new
                    // player is built, so the next Play streams from the start.
                    mediaPlayer.stop();
                    mediaPlayer.reset();

                    Drawable play = getContext().getResources().getDrawable(R.drawable.play_button);
                    playBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(play,  null, null, null);
                    playBtn.setText(R.string.audio_start_button_name);

                    currentTime.setText("0:00");
                    seekBar.setProgress(0);

                    isPlaying = false;

                    initPlayer();
                }
            });

            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only user drags seek the player. The Handler's setProgress calls arrive with
                    // fromUser false, so they do not feed back into seekTo.
                    if (fromUser) {
                        mediaPlayer.seekTo(progress);
                        seekBar.setProgress(progress);
                        String currentTimeString = createTimeLabel(mediaPlayer.getCurrentPosition());
                        currentTime.setText(currentTimeString);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            int currentPosition = msg.what;

            seekBar.setProgress(currentPosition);

            String currentTimeString = createTimeLabel(currentPosition);
            currentTime.setText(currentTimeString);
        }
    };

    /**
     * Converts milliseconds to m:ss, padding only the seconds. For example, 125000 gives 2 min and
     * 5 s, so "2:05", and 600000 gives "10:00".
     */
    private String createTimeLabel(int time) {
        int min = time / 1000 / 60;
        int sec = time / 1000 % 60;

        String timeLabel = min + ":";
        if (sec < 10) timeLabel += "0";
        timeLabel += sec;

        return timeLabel;
    }
}

package com.welvarel.owlrnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welvarel.OwlrRxBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.CameraTalkStandIn;

@RunWith(RobolectricTestRunner.class)
public class FoscamHDPushToTalkTest {

    private final List<String> heard = new ArrayList<>();
    private final PushToTalkListener listener = new PushToTalkListener() {
        @Override
        public void onTalkStarted() {
            heard.add("started");
        }

        @Override
        public void onTalkStopped() {
            heard.add("stopped");
        }
    };

    private final FoscamHDPushToTalk talk = OwlrRxBus.getInstance().foscamHDPushToTalk();

    @Test
    public void talkSessionDeliversTheAudioFrames() throws Exception {
        try (CameraTalkStandIn camera = new CameraTalkStandIn(0, "admin", "secret")) {
            try {
                assertTrue(talk.connect("127.0.0.1", camera.getPort(), "admin", "secret", listener));
                assertTrue(talk.ensureTalking());
                // These calls send 960, 1200 and 959 bytes, and only the first two are expected to
                // arrive: 2 frames and 960 + 1200 = 2160 bytes.
                talk.sendAudio(new byte[960], 960);
                talk.sendAudio(new byte[1200], 1200);
                talk.sendAudio(new byte[959], 959);
                assertTrue(talk.stopTalk());
            } finally {
                talk.disconnect();
            }
            assertEquals(2, camera.getAudioFrames());
            assertEquals(2160, camera.getAudioBytes());
            assertEquals(Arrays.asList("started", "stopped"), heard);
        }
    }

    @Test
    public void framesFromAnAudioThreadDoNotBreakTheStopCommand() throws Exception {
        try (CameraTalkStandIn camera = new CameraTalkStandIn(0, "admin", "secret")) {
            try {
                assertTrue(talk.connect("127.0.0.1", camera.getPort(), "admin", "secret", listener));
                // There are twenty rounds. In each, a thread sends 200 frames of 960 bytes while
                // this thread stops talk about a millisecond later, so stopTalk races sendAudio
                // and must still return true every time.
                for (int round = 0; round < 20; round++) {
                    assertTrue(talk.ensureTalking());
                    Thread audio = new Thread(() -> {
                        for (int frame = 0; frame < 200; frame++) {
                            talk.sendAudio(new byte[960], 960);
                        }
                    });
                    audio.start();
                    Thread.sleep(1);
                    assertTrue("round " + round, talk.stopTalk());
                    // Joining before the next ensureTalking keeps one round's frames out of the
                    // next round.
                    audio.join();
                }
            } finally {
                talk.disconnect();
            }
        }
    }

    @Test
    public void busyCameraRefusesTalkAndNoTalkIsStarted() throws Exception {
        try (CameraTalkStandIn camera = new CameraTalkStandIn(0, "admin", "secret")) {
            camera.setBusy(true);
            try {
                // Connecting still succeeds on a busy camera. Only starting talk is refused, and
                // no listener call follows.
                assertTrue(talk.connect("127.0.0.1", camera.getPort(), "admin", "secret", listener));
                assertFalse(talk.ensureTalking());
            } finally {
                talk.disconnect();
            }
            assertEquals(Collections.emptyList(), heard);
        }
    }
}

/*
 * Sends playback controls to a list of Player objects, one built for each Dot handle in list
 * order. reset, setVolume, start and stop each call the same method on every player in that order;
 * an empty handle list gives a group whose calls do nothing.
 */
package exam.support;

import java.util.ArrayList;
import java.util.List;

public class PlayerGroup implements Animatable2 {
    public final List<Player> players = new ArrayList<>();

    public PlayerGroup(List<Dot> handles) {
        for (Dot handle : handles) {
            players.add(new Player(handle));
        }
    }

    @Override
    public void reset() {
        for (Player p : players) {
            p.reset();
        }
    }

    public void setVolume(float volume) {
        for (Player p : players) {
            p.setVolume(volume);
        }
    }

    @Override
    public void start() {
        for (Player p : players) {
            p.start();
        }
    }

    @Override
    public void stop() {
        for (Player p : players) {
            p.stop();
        }
    }
}

package example.app;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import il.ac.lorvitro.cs.playgo.interplay.InterplayActivation;

/**
 * The example's application: a lamp panel worked from the console ("press", "level N"). Its calls
 * reach the model through interplay_mapping.properties.
 */
public class LampPanel {

	public void press() {
		System.out.println("APP press");
	}

	public void setLevel(int level) {
		System.out.println("APP level " + level);
	}

	public static void main(String[] args) throws IOException {
		InterplayActivation.activate();
		LampPanel panel = new LampPanel();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			if (line.equals("press"))
				panel.press();
			else if (line.startsWith("level "))
				panel.setLevel(Integer.parseInt(line.substring(6).trim()));
		}
	}
}

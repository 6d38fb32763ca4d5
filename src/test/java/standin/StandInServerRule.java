package standin;

import java.net.BindException;

import org.junit.rules.ExternalResource;

/**
 * Runs the stand-in server (stubs/java/standin) on 127.0.0.1:80 for a test class:
 * {@code @ClassRule public static final StandInServerRule SERVER = new StandInServerRule();}
 * The test JVM resolves the app's hosts to it through -Djdk.net.hosts.file=stubs/hosts (surefire's
 * argLine). When the port stays taken (a server started by the start command), that one is used.
 */
public final class StandInServerRule extends ExternalResource {
	private boolean started;

	@Override
	protected void before() throws Exception {
		// another test JVM on this machine may hold the port for a while: wait for it, up to 2 min
		for (int wait = 0; !started; wait++) {
			try {
				StandInServer.start(80);
				started = true;
			} catch (BindException e) {
				if (wait == 240) return;
				Thread.sleep(500);
			}
		}
	}

	@Override
	protected void after() {
		if (started) StandInServer.stop();
	}
}

package standin;

import java.net.BindException;

import org.junit.rules.ExternalResource;

/**
 * Runs the stand-in server (stubs/java/standin) on 127.0.0.1:80 for a test class:
 * {@code @ClassRule public static final StandInServerRule SERVER = new StandInServerRule();}
 * The test JVM resolves the app's hosts to it through -Djdk.net.hosts.file=stubs/hosts (surefire's
 * argLine). When the port is already served (a server started by the start command), that one is used.
 */
public final class StandInServerRule extends ExternalResource {
	private boolean started;

	@Override
	protected void before() throws Exception {
		try {
			StandInServer.start(80);
			started = true;
		} catch (BindException e) {
			started = false;
		}
	}

	@Override
	protected void after() {
		if (started) StandInServer.stop();
	}
}

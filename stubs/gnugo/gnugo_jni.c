/*
 * Stand-in for the app's native GNU Go library (libGnugo.so) on a desktop JVM: it implements the
 * three natives of com.ralnonix.swiftgo.gnugo.GnuGo by running Debian's GNU Go 3.8
 * (/usr/games/gnugo --mode gtp) as one child process and handing each GTP command on to it.
 * GNU Go lacks the result command "swiftgo_result"; it is answered here, on one line, as
 * "TB:xy" / "TW:xy" tokens in SGF letters: Black's territory plus dead white stones, and White's
 * territory plus dead black stones, taken from GNU Go's final_status_list and list_stones.
 */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static FILE *to_engine;
static FILE *from_engine;

/* Sends one command and returns its reply up to and including the blank line (malloc'd). */
static char *gtp(const char *command) {
	size_t size = 256, len = 0;
	char *reply = malloc(size), line[4096];
	reply[0] = 0;
	if (!to_engine) return reply;
	fprintf(to_engine, "%s\n", command);
	fflush(to_engine);
	while (fgets(line, sizeof line, from_engine)) {
		size_t n = strlen(line);
		if (len == 0 && line[0] == '\n') continue;
		while (len + n + 1 > size) reply = realloc(reply, size *= 2);
		memcpy(reply + len, line, n + 1);
		len += n;
		if (line[0] == '\n') break;
	}
	return reply;
}

static void start(void) {
	int in[2], out[2];
	if (to_engine || pipe(in) || pipe(out)) return;
	if (fork() == 0) {
		dup2(in[0], 0);
		dup2(out[1], 1);
		close(in[1]);
		close(out[0]);
		FILE *null = freopen("/dev/null", "w", stderr);
		(void) null;
		execl("/usr/games/gnugo", "gnugo", "--mode", "gtp", (char *) 0);
		execlp("gnugo", "gnugo", "--mode", "gtp", (char *) 0);
		_exit(127);
	}
	close(in[0]);
	close(out[1]);
	to_engine = fdopen(in[1], "w");
	from_engine = fdopen(out[0], "r");
}

/* Marks every vertex listed in a reply ("A19 B19 ...", any number of lines) in grid[x][y]. */
static void mark(const char *reply, int size, char grid[25][25], char value) {
	const char *p = reply;
	while (*p) {
		while (*p && !(((*p >= 'A' && *p <= 'Z') || (*p >= 'a' && *p <= 'z')) && p[1] >= '0' && p[1] <= '9')) p++;
		if (!*p) break;
		int c = (*p | 0x20) - 'a';
		if (c > 8) c--; /* GTP columns skip I */
		int row = atoi(p + 1);
		if (c >= 0 && c < size && row >= 1 && row <= size) grid[c][size - row] = value;
		p++;
		while (*p >= '0' && *p <= '9') p++;
	}
}

static char *result(void) {
	char stones[25][25] = { { 0 } }, owner[25][25] = { { 0 } };
	char *r = gtp("query_boardsize");
	int size = atoi(r + 1);
	free(r);
	if (size < 1 || size > 25) size = 19;
	mark(r = gtp("list_stones black"), size, stones, 'b'); free(r);
	mark(r = gtp("list_stones white"), size, stones, 'w'); free(r);
	mark(r = gtp("final_status_list black_territory"), size, owner, 'B'); free(r);
	mark(r = gtp("final_status_list white_territory"), size, owner, 'W'); free(r);
	char dead[25][25] = { { 0 } };
	mark(r = gtp("final_status_list dead"), size, dead, 'd'); free(r);
	char *out = malloc(size * size * 6 + 8);
	strcpy(out, "= ");
	size_t len = 2;
	for (int y = 0; y < size; y++)
		for (int x = 0; x < size; x++) {
			char side = owner[x][y];
			if (dead[x][y]) side = stones[x][y] == 'w' ? 'B' : stones[x][y] == 'b' ? 'W' : side;
			if (!side) continue;
			len += sprintf(out + len, "%sT%c:%c%c", len > 2 ? " " : "", side, 'a' + x, 'a' + y);
		}
	strcpy(out + len, "\n\n");
	return out;
}

JNIEXPORT void JNICALL Java_com_ralnonix_swiftgo_gnugo_GnuGo_initGTP(JNIEnv *env, jclass cls, jfloat komi) {
	char command[64];
	pthread_mutex_lock(&lock);
	start();
	snprintf(command, sizeof command, "komi %.1f", komi);
	free(gtp(command));
	pthread_mutex_unlock(&lock);
}

/* GNU Go takes its rules on the command line only; the caller scores by area itself. */
JNIEXPORT void JNICALL Java_com_ralnonix_swiftgo_gnugo_GnuGo_setRules(JNIEnv *env, jclass cls, jint rules) {
}

JNIEXPORT jstring JNICALL Java_com_ralnonix_swiftgo_gnugo_GnuGo_playGTP(JNIEnv *env, jclass cls, jstring input) {
	const char *command = (*env)->GetStringUTFChars(env, input, 0);
	pthread_mutex_lock(&lock);
	char *reply = strcmp(command, "swiftgo_result") == 0 ? result() : gtp(command);
	pthread_mutex_unlock(&lock);
	(*env)->ReleaseStringUTFChars(env, input, command);
	jstring answer = (*env)->NewStringUTF(env, reply);
	free(reply);
	return answer;
}

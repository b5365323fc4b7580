/*
 * libNorvoLor: the native side of com.norvolor.Native.
 *
 * The string table is not held here: line N of the file named by the system property
 * norvolor.strings is b(N), read when asked. The search engines (the numbers stored in
 * SEARCH_ENGINE_INDEX) are defined once, below, by the table lines of their URL templates.
 * The four tracker lists are sorted host arrays behind one rwlock, since isTracker runs on
 * several WebView threads at once.
 */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>

/* Line n (from 1) of the table file as a malloc'd string, or NULL without the setting or the line. */
static char *table_line(JNIEnv *env, int n)
{
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
                                              "(Ljava/lang/String;)Ljava/lang/String;");
    jstring name = (*env)->NewStringUTF(env, "norvolor.strings");
    jstring value = (*env)->CallStaticObjectMethod(env, system, get, name);
    (*env)->DeleteLocalRef(env, system);
    (*env)->DeleteLocalRef(env, name);
    if (value == NULL || n < 1)
        return NULL;
    const char *path = (*env)->GetStringUTFChars(env, value, NULL);
    FILE *file = fopen(path, "r");
    (*env)->ReleaseStringUTFChars(env, value, path);
    (*env)->DeleteLocalRef(env, value);
    if (file == NULL)
        return NULL;
    char *line = NULL;
    size_t size = 0;
    ssize_t length = -1;
    for (int i = 0; i < n && (length = getline(&line, &size, file)) >= 0; i++)
        ;
    fclose(file);
    if (length < 0) {
        free(line);
        return NULL;
    }
    line[strcspn(line, "\r\n")] = 0;
    return line;
}

/* A Java string from a malloc'd one (freed here); NULL gives "". */
static jstring take_string(JNIEnv *env, char *s)
{
    jstring result = (*env)->NewStringUTF(env, s != NULL ? s : "");
    free(s);
    return result;
}

JNIEXPORT jstring JNICALL Java_com_norvolor_Native_b(JNIEnv *env, jclass cls, jint i)
{
    return take_string(env, table_line(env, i));
}

/* A result tab: its title and the table line of its URL template. */
struct tab {
    const char *title;
    int line;
};

/*
 * The search engines by number, each a list of result tabs ending in {0}; the first tab, "All",
 * is the engine's results page: 0 Google, 1 Bing, 2 DuckDuckGo.
 */
static const struct tab ENGINES[][5] = {
    {{"All", 1}, {"Videos", 5}, {"Shopping", 12}, {"News", 15}, {0}},
    {{"All", 8}, {"Images", 3}, {"News", 16}, {0}},
    {{"All", 18}, {0}},
};
#define ENGINE_COUNT ((int) (sizeof ENGINES / sizeof ENGINES[0]))

/* The template of table line `line` with its %s replaced by the encoded query, or NULL when missing. */
static char *results_url(JNIEnv *env, int line, const char *query)
{
    char *template = table_line(env, line);
    char *mark = template != NULL ? strstr(template, "%s") : NULL;
    if (mark == NULL) {
        free(template);
        return NULL;
    }
    char *url = malloc(strlen(template) + strlen(query) + 1);
    sprintf(url, "%.*s%s%s", (int) (mark - template), template, query, mark + 2);
    free(template);
    return url;
}

/* The query form-encoded as UTF-8 by java.net.URLEncoder, as a malloc'd string. */
static char *encode_query(JNIEnv *env, jstring query)
{
    jclass encoder = (*env)->FindClass(env, "java/net/URLEncoder");
    jmethodID encode = (*env)->GetStaticMethodID(env, encoder, "encode",
                                                 "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    jstring encoded = (*env)->CallStaticObjectMethod(env, encoder, encode, query,
                                                     (*env)->NewStringUTF(env, "UTF-8"));
    const char *chars = (*env)->GetStringUTFChars(env, encoded, NULL);
    char *copy = strdup(chars);
    (*env)->ReleaseStringUTFChars(env, encoded, chars);
    return copy;
}

JNIEXPORT jstring JNICALL Java_com_norvolor_Native_c(JNIEnv *env, jclass cls, jint engine, jstring query,
                                                     jint n)
{
    if (engine < 0 || engine >= ENGINE_COUNT)
        return take_string(env, NULL);
    char *encoded = encode_query(env, query);
    char *url = results_url(env, ENGINES[engine][0].line, encoded);
    free(encoded);
    return take_string(env, url);
}

JNIEXPORT jstring JNICALL Java_com_norvolor_Native_a(JNIEnv *env, jclass cls, jint engine, jstring query,
                                                     jint n)
{
    if (engine < 0 || engine >= ENGINE_COUNT || (*env)->GetStringLength(env, query) == 0)
        return take_string(env, NULL);
    char *encoded = encode_query(env, query);
    char *json = strdup("[");
    for (const struct tab *tab = ENGINES[engine]; tab->title != NULL; tab++) {
        char *url = results_url(env, tab->line, encoded);
        if (url == NULL) {
            free(json);
            json = NULL;
            break;
        }
        size_t length = strlen(json);
        json = realloc(json, length + strlen(tab->title) + strlen(url) + 32);
        sprintf(json + length, "%s{\"key\":\"%s\",\"value\":\"%s\"}", length > 1 ? "," : "",
                tab->title, url);
        free(url);
    }
    free(encoded);
    if (json != NULL)
        strcat(json, "]");
    return take_string(env, json);
}

/* A loaded host list: the file's text, cut into lines that `hosts` points at, sorted. */
struct host_list {
    char *text;
    char **hosts;
    size_t count;
};

static struct host_list lists[4];
static pthread_rwlock_t lists_lock = PTHREAD_RWLOCK_INITIALIZER;

static int compare_hosts(const void *a, const void *b)
{
    return strcasecmp(*(char *const *) a, *(char *const *) b);
}

/* Reads a host list file; an unreadable file gives an empty list. */
static struct host_list read_hosts(const char *path)
{
    struct host_list list = {0};
    FILE *file = fopen(path, "rb");
    if (file == NULL)
        return list;
    fseek(file, 0, SEEK_END);
    long size = ftell(file);
    rewind(file);
    list.text = malloc(size + 1);
    list.text[fread(list.text, 1, size, file)] = 0;
    fclose(file);
    list.hosts = malloc(sizeof(char *) * (size / 2 + 1));
    char *rest;
    for (char *line = strtok_r(list.text, "\r\n \t", &rest); line != NULL;
         line = strtok_r(NULL, "\r\n \t", &rest))
        list.hosts[list.count++] = line;
    qsort(list.hosts, list.count, sizeof(char *), compare_hosts);
    return list;
}

/* Puts `list` in place of tracker type `type` and frees the one it replaces. */
static void swap_list(jint type, struct host_list list)
{
    if (type < 0 || type > 3)
        return;
    pthread_rwlock_wrlock(&lists_lock);
    struct host_list old = lists[type];
    lists[type] = list;
    pthread_rwlock_unlock(&lists_lock);
    free(old.hosts);
    free(old.text);
}

JNIEXPORT void JNICALL Java_com_norvolor_Native_initializeTrackerType(JNIEnv *env, jclass cls, jint type,
                                                                      jstring path)
{
    const char *chars = (*env)->GetStringUTFChars(env, path, NULL);
    struct host_list list = read_hosts(chars);
    (*env)->ReleaseStringUTFChars(env, path, chars);
    swap_list(type, list);
}

JNIEXPORT void JNICALL Java_com_norvolor_Native_releaseTrackerType(JNIEnv *env, jclass cls, jint type)
{
    swap_list(type, (struct host_list) {0});
}

JNIEXPORT jboolean JNICALL Java_com_norvolor_Native_isTracker(JNIEnv *env, jclass cls, jboolean ad,
                                                              jboolean analytic, jboolean social,
                                                              jboolean other, jstring pageUrl,
                                                              jstring requestUrl)
{
    const jboolean enabled[4] = {ad, analytic, social, other};
    /* The host is what follows "scheme://" up to the port, path, query or fragment. */
    char host[256];
    const char *url = (*env)->GetStringUTFChars(env, requestUrl, NULL);
    const char *start = strstr(url, "://");
    start = start != NULL ? start + 3 : url;
    size_t length = strcspn(start, ":/?#");
    snprintf(host, sizeof host, "%.*s", (int) length, start);
    (*env)->ReleaseStringUTFChars(env, requestUrl, url);

    jboolean found = JNI_FALSE;
    pthread_rwlock_rdlock(&lists_lock);
    /* The host itself, then each parent domain: a.b.c, b.c, c. */
    for (char *domain = host; domain != NULL && !found; domain = strchr(domain, '.')) {
        if (*domain == '.')
            domain++;
        for (int type = 0; type < 4 && !found; type++)
            found = enabled[type] && lists[type].count > 0
                    && bsearch(&domain, lists[type].hosts, lists[type].count, sizeof(char *),
                               compare_hosts) != NULL;
    }
    pthread_rwlock_unlock(&lists_lock);
    return found;
}

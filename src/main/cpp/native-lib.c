/*
 * native-lib: the Art-Net / RDM side of CLArtnetManager.
 * Builds ArtPoll, ArtTodControl, ArtRdm (RDM E1.20 message with checksum) and ArtDmx packets,
 * parses ArtPollReply into the poll table, ArtTodData and ArtRdm responses, and calls back into
 * Kotlin through com.selrovel.artnet.CLC2JAVA. Multi-byte fields are written byte by byte, so the
 * code is the same on every architecture.
 */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <string.h>
#include <time.h>

#define C2J "com/selrovel/artnet/CLC2JAVA"

#define OP_POLL 0x2000
#define OP_POLL_REPLY 0x2100
#define OP_DMX 0x5000
#define OP_TOD_DATA 0x8100
#define OP_TOD_CONTROL 0x8200
#define OP_RDM 0x8300

#define RDM_SC 0xCC
#define RDM_SUB_SC 0x01
#define RDM_GET_RESPONSE 0x21
#define RDM_SET_RESPONSE 0x31

/* CLArtnetResponseResult and CLArtNetResponseCommandType */
#define RESULT_FAIL 0
#define RESULT_SUCCESS 1
#define CMD_AUTO_LAYOUT 0x01
#define CMD_DEVICE_INFO 0x02
#define CMD_PERSONALITY 0x03
#define CMD_TEMPERATURE 0x04
#define CMD_SYNC_TIME 0x05
#define CMD_GET_SETTING 0x06
#define CMD_SET_SETTING 0x07
#define CMD_POLL_REPLY 0x08

#define MAX_NODES 64
#define MAX_UNIVERSES 64
/* a universe not seen in a reply for this long leaves the table (three normal polls) */
#define ENTRY_TIMEOUT_MS 24000

typedef struct {
    int ip;
    unsigned char mac[6];
    unsigned char shortName[18];
    unsigned char longName[64];
    int count;
    int lastMillis[MAX_UNIVERSES];
    short universe[MAX_UNIVERSES];
} NodeEntry;

static NodeEntry table[MAX_NODES];
static int tableCount = 0;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static unsigned char dmxSequence = 0;
static unsigned char transaction = 0;
/* the controller's own RDM UID */
static const unsigned char sourceUid[6] = {0x00, 0x03, 0x43, 0x4C, 0x00, 0x01};

static int nowMillis(void) {
    struct timespec ts;
    clock_gettime(CLOCK_MONOTONIC, &ts);
    return (int) (ts.tv_sec * 1000 + ts.tv_nsec / 1000000);
}

static void artHeader(unsigned char *p, int opCode) {
    memcpy(p, "Art-Net", 8);
    p[8] = opCode & 0xff;
    p[9] = (opCode >> 8) & 0xff;
    p[10] = 0;
    p[11] = 14;
}

/* a Kotlin callback that threw is printed and cleared, so the receive loop goes on */
static int failed(JNIEnv *env) {
    if (!(*env)->ExceptionCheck(env)) return 0;
    (*env)->ExceptionDescribe(env);
    return 1;
}

static jbyteArray toJava(JNIEnv *env, const unsigned char *p, int len) {
    jbyteArray arr = (*env)->NewByteArray(env, len);
    (*env)->SetByteArrayRegion(env, arr, 0, len, (const jbyte *) p);
    return arr;
}

static void sendBuff(JNIEnv *env, const unsigned char *p, int len) {
    jclass c = (*env)->FindClass(env, C2J);
    jmethodID m = (*env)->GetStaticMethodID(env, c, "sendBuff", "([B)V");
    jbyteArray arr = toJava(env, p, len);
    (*env)->CallStaticVoidMethod(env, c, m, arr);
    failed(env);
    (*env)->DeleteLocalRef(env, arr);
    (*env)->DeleteLocalRef(env, c);
}

static void logJava(JNIEnv *env, const char *text) {
    jclass c = (*env)->FindClass(env, C2J);
    jmethodID m = (*env)->GetStaticMethodID(env, c, "CLC2JAVA_Log", "(Ljava/lang/String;)V");
    jstring s = (*env)->NewStringUTF(env, text);
    (*env)->CallStaticVoidMethod(env, c, m, s);
    failed(env);
    (*env)->DeleteLocalRef(env, s);
    (*env)->DeleteLocalRef(env, c);
}

static void artnetResponse(JNIEnv *env, int result, int command, const unsigned char *data, int len) {
    jclass c = (*env)->FindClass(env, C2J);
    jmethodID m = (*env)->GetStaticMethodID(env, c, "artnetResponse", "(II[B)V");
    jbyteArray arr = len > 0 ? toJava(env, data, len) : NULL;
    (*env)->CallStaticVoidMethod(env, c, m, result, command, arr);
    failed(env);
    if (arr != NULL) (*env)->DeleteLocalRef(env, arr);
    (*env)->DeleteLocalRef(env, c);
}

static int buildArtPoll(unsigned char *p) {
    memset(p, 0, 14);
    artHeader(p, OP_POLL);
    return 14;
}

/* ArtRdm around one RDM message (sub-start code onward, no start code) followed by its checksum */
static int buildArtRdm(unsigned char *p, short universe, const unsigned char *rdm, int rdmLen) {
    memset(p, 0, 24);
    artHeader(p, OP_RDM);
    p[12] = 0x01; /* RdmVer */
    p[21] = (universe >> 8) & 0x7f; /* Net */
    p[22] = 0x00; /* ArProcess */
    p[23] = universe & 0xff; /* Sub-Net and Universe */
    memcpy(p + 24, rdm, rdmLen);
    return 24 + rdmLen;
}

/* checksum of E1.20: the 16-bit sum of every byte from the start code through the parameter data */
static unsigned int rdmChecksum(const unsigned char *noStartCode, int len) {
    unsigned int sum = RDM_SC;
    for (int i = 0; i < len; i++) sum += noStartCode[i];
    return sum & 0xffff;
}

/* RDM message without its start code; returns its length with the checksum */
static int buildRdm(unsigned char *p, int manufacturer, unsigned int device, int commandClass, int pid,
                    const unsigned char *pd, int pdl) {
    if (pdl < 0) pdl = 0;
    if (pdl > 231) pdl = 231;
    int len = 23 + pdl;
    p[0] = RDM_SUB_SC;
    p[1] = (unsigned char) (24 + pdl); /* message length counts the start code, not the checksum */
    p[2] = (manufacturer >> 8) & 0xff;
    p[3] = manufacturer & 0xff;
    p[4] = (device >> 24) & 0xff;
    p[5] = (device >> 16) & 0xff;
    p[6] = (device >> 8) & 0xff;
    p[7] = device & 0xff;
    memcpy(p + 8, sourceUid, 6);
    pthread_mutex_lock(&lock);
    p[14] = transaction++;
    pthread_mutex_unlock(&lock);
    p[15] = 0x01; /* port id */
    p[16] = 0x00; /* message count */
    p[17] = 0x00;
    p[18] = 0x00; /* root device */
    p[19] = commandClass & 0xff;
    p[20] = (pid >> 8) & 0xff;
    p[21] = pid & 0xff;
    p[22] = (unsigned char) pdl;
    if (pdl > 0) memcpy(p + 23, pd, pdl);
    unsigned int sum = rdmChecksum(p, len);
    p[len] = (sum >> 8) & 0xff;
    p[len + 1] = sum & 0xff;
    return len + 2;
}

JNIEXPORT void JNICALL
Java_com_selrovel_artnet_Manager_CLArtnetManager_initalized(JNIEnv *env, jobject thiz) {
    pthread_mutex_lock(&lock);
    tableCount = 0;
    transaction = (unsigned char) nowMillis();
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL
Java_com_selrovel_artnet_Manager_CLArtnetManager_clearAll(JNIEnv *env, jobject thiz) {
    pthread_mutex_lock(&lock);
    tableCount = 0;
    pthread_mutex_unlock(&lock);
}

/* drops universes that stopped answering, then broadcasts an ArtPoll */
JNIEXPORT void JNICALL
Java_com_selrovel_artnet_Manager_CLArtnetManager_handlePoll(JNIEnv *env, jobject thiz) {
    int now = nowMillis();
    pthread_mutex_lock(&lock);
    for (int i = 0; i < tableCount; i++) {
        NodeEntry *e = &table[i];
        int kept = 0;
        for (int j = 0; j < e->count; j++) {
            if (now - e->lastMillis[j] <= ENTRY_TIMEOUT_MS) {
                e->lastMillis[kept] = e->lastMillis[j];
                e->universe[kept++] = e->universe[j];
            }
        }
        e->count = kept;
        if (kept == 0) {
            table[i--] = table[--tableCount];
        }
    }
    pthread_mutex_unlock(&lock);
    unsigned char p[14];
    sendBuff(env, p, buildArtPoll(p));
}

JNIEXPORT void JNICALL
Java_com_selrovel_artnet_Manager_CLArtnetManager_sendTest(JNIEnv *env, jobject thiz) {
    unsigned char p[14];
    sendBuff(env, p, buildArtPoll(p));
}

/* ArtTodControl with AtcFlush: the node runs a full discovery and answers with ArtTodData */
JNIEXPORT jbyteArray JNICALL
Java_com_selrovel_artnet_Manager_CLArtnetManager_createTodControl(JNIEnv *env, jobject thiz, jshort universe) {
    unsigned char p[24];
    memset(p, 0, sizeof(p));
    artHeader(p, OP_TOD_CONTROL);
    p[21] = (universe >> 8) & 0x7f;
    p[22] = 0x01;
    p[23] = universe & 0xff;
    return toJava(env, p, sizeof(p));
}

JNIEXPORT void JNICALL
Java_com_selrovel_artnet_Manager_CLArtnetManager_createRDM(JNIEnv *env, jobject thiz, jshort universe,
                                                           jbyteArray data, jint size) {
    unsigned char p[24 + 257];
    int len = (*env)->GetArrayLength(env, data);
    if (size < len) len = size;
    if (len > 257) len = 257;
    if (len <= 0) return;
    unsigned char rdm[257];
    (*env)->GetByteArrayRegion(env, data, 0, len, (jbyte *) rdm);
    sendBuff(env, p, buildArtRdm(p, universe, rdm, len));
}

JNIEXPORT void JNICALL
Java_com_selrovel_artnet_Manager_CLArtnetManager_handleDmxOut(JNIEnv *env, jobject thiz, jbyteArray data,
                                                              jshort universe) {
    unsigned char p[18 + 512];
    int len = (*env)->GetArrayLength(env, data);
    if (len > 512) len = 512;
    memset(p, 0, sizeof(p));
    (*env)->GetByteArrayRegion(env, data, 0, len, (jbyte *) (p + 18));
    if (len < 2) len = 2;
    if (len % 2) len++; /* the DMX length must be even */
    artHeader(p, OP_DMX);
    pthread_mutex_lock(&lock);
    dmxSequence = dmxSequence == 255 ? 1 : dmxSequence + 1;
    p[12] = dmxSequence;
    pthread_mutex_unlock(&lock);
    p[13] = 0; /* physical */
    p[14] = universe & 0xff; /* SubUni */
    p[15] = (universe >> 8) & 0x7f; /* Net */
    p[16] = (len >> 8) & 0xff;
    p[17] = len & 0xff;
    sendBuff(env, p, 18 + len);
}

static jbyteArray rdmRequest(JNIEnv *env, jshort manufacturerID, jint deviceID, jbyte commandClass,
                             jshort pid, const unsigned char *pd, int pdl, jshort universe) {
    unsigned char rdm[257];
    unsigned char p[24 + 257];
    int rdmLen = buildRdm(rdm, manufacturerID & 0xffff, (unsigned int) deviceID, commandClass & 0xff,
                          pid & 0xffff, pd, pdl);
    return toJava(env, p, buildArtRdm(p, universe, rdm, rdmLen));
}

JNIEXPORT jbyteArray JNICALL
Java_com_selrovel_artnet_Manager_CLArtnetManager_getRDMData8WithBit(JNIEnv *env, jobject thiz,
                                                                    jshort manufacturerID, jint deviceID,
                                                                    jbyte commandClass, jshort pid,
                                                                    jbyteArray parameters, jint length,
                                                                    jshort universe) {
    unsigned char pd[231];
    int n = (*env)->GetArrayLength(env, parameters);
    if (length < n) n = length;
    if (n > 231) n = 231;
    if (n < 0) n = 0;
    (*env)->GetByteArrayRegion(env, parameters, 0, n, (jbyte *) pd);
    return rdmRequest(env, manufacturerID, deviceID, commandClass, pid, pd, n, universe);
}

/* the 16-bit parameters go out high byte first; length counts bytes */
JNIEXPORT jbyteArray JNICALL
Java_com_selrovel_artnet_Manager_CLArtnetManager_getRDMData16WithBit(JNIEnv *env, jobject thiz,
                                                                     jshort manufacturerID, jint deviceID,
                                                                     jbyte commandClass, jshort pid,
                                                                     jshortArray parameters, jint length,
                                                                     jshort universe) {
    unsigned char pd[232];
    jshort values[116];
    int n = (*env)->GetArrayLength(env, parameters);
    if (length / 2 < n) n = length / 2;
    if (n > 115) n = 115;
    if (n < 0) n = 0;
    (*env)->GetShortArrayRegion(env, parameters, 0, n, values);
    for (int i = 0; i < n; i++) {
        pd[2 * i] = (values[i] >> 8) & 0xff;
        pd[2 * i + 1] = values[i] & 0xff;
    }
    return rdmRequest(env, manufacturerID, deviceID, commandClass, pid, pd, 2 * n, universe);
}

/* the RDM message of a DEVICE_INFO GET to one UID, without the start code */
JNIEXPORT jbyteArray JNICALL
Java_com_selrovel_artnet_Manager_CLArtnetManager_crateRDM_1NO_1START_1CODE_1PACKET(JNIEnv *env, jobject thiz,
                                                                                  jshort manufacturerID,
                                                                                  jint deviceID) {
    unsigned char rdm[257];
    int len = buildRdm(rdm, manufacturerID & 0xffff, (unsigned int) deviceID, 0x20, 0x0060, NULL, 0);
    return toJava(env, rdm, len);
}

JNIEXPORT jint JNICALL
Java_com_selrovel_artnet_Manager_CLArtnetManager_GetPollTableEntries(JNIEnv *env, jobject thiz) {
    pthread_mutex_lock(&lock);
    int n = tableCount;
    pthread_mutex_unlock(&lock);
    return n;
}

JNIEXPORT jobjectArray JNICALL
Java_com_selrovel_artnet_Manager_CLArtnetManager_GetPollTable(JNIEnv *env, jobject thiz) {
    jclass entryClass = (*env)->FindClass(env, "com/selrovel/artnet/CLTArtNetNodeEntryObject");
    jclass uniClass = (*env)->FindClass(env, "com/selrovel/artnet/CLTArtNetNodeEntryUniverse");
    jmethodID entryInit = (*env)->GetMethodID(env, entryClass, "<init>", "()V");
    jmethodID uniInit = (*env)->GetMethodID(env, uniClass, "<init>", "()V");
    jfieldID fIp = (*env)->GetFieldID(env, entryClass, "IPAddress", "I");
    jfieldID fMac = (*env)->GetFieldID(env, entryClass, "Mac", "[B");
    jfieldID fShort = (*env)->GetFieldID(env, entryClass, "ShortName", "[B");
    jfieldID fLong = (*env)->GetFieldID(env, entryClass, "LongName", "[B");
    jfieldID fUni = (*env)->GetFieldID(env, entryClass, "Universe",
                                       "[Lcom/selrovel/artnet/CLTArtNetNodeEntryUniverse;");
    jfieldID fCount = (*env)->GetFieldID(env, entryClass, "nUniversesCount", "I");
    jfieldID fMillis = (*env)->GetFieldID(env, uniClass, "nLastUpdateMillis", "I");
    jfieldID fNumber = (*env)->GetFieldID(env, uniClass, "nUniverse", "S");

    pthread_mutex_lock(&lock);
    int n = tableCount;
    NodeEntry copy[MAX_NODES];
    memcpy(copy, table, sizeof(NodeEntry) * n);
    pthread_mutex_unlock(&lock);

    jobjectArray result = (*env)->NewObjectArray(env, n, entryClass, NULL);
    for (int i = 0; i < n; i++) {
        NodeEntry *e = &copy[i];
        jobject entry = (*env)->NewObject(env, entryClass, entryInit);
        (*env)->SetIntField(env, entry, fIp, e->ip);
        jbyteArray a = toJava(env, e->mac, 6);
        (*env)->SetObjectField(env, entry, fMac, a);
        (*env)->DeleteLocalRef(env, a);
        a = toJava(env, e->shortName, 18);
        (*env)->SetObjectField(env, entry, fShort, a);
        (*env)->DeleteLocalRef(env, a);
        a = toJava(env, e->longName, 64);
        (*env)->SetObjectField(env, entry, fLong, a);
        (*env)->DeleteLocalRef(env, a);
        jobjectArray unis = (*env)->NewObjectArray(env, e->count, uniClass, NULL);
        for (int j = 0; j < e->count; j++) {
            jobject u = (*env)->NewObject(env, uniClass, uniInit);
            (*env)->SetIntField(env, u, fMillis, e->lastMillis[j]);
            (*env)->SetShortField(env, u, fNumber, e->universe[j]);
            (*env)->SetObjectArrayElement(env, unis, j, u);
            (*env)->DeleteLocalRef(env, u);
        }
        (*env)->SetObjectField(env, entry, fUni, unis);
        (*env)->SetIntField(env, entry, fCount, e->count);
        (*env)->DeleteLocalRef(env, unis);
        (*env)->SetObjectArrayElement(env, result, i, entry);
        (*env)->DeleteLocalRef(env, entry);
    }
    return result;
}

static void handlePollReply(JNIEnv *env, const unsigned char *p, int len, int address) {
    /* the fixed part up to SwOut and SwMacro must be there */
    if (len < 197) {
        logJava(env, "ArtPollReply too short, ignored");
        return;
    }
    int now = nowMillis();
    pthread_mutex_lock(&lock);
    NodeEntry *e = NULL;
    for (int i = 0; i < tableCount; i++) {
        if (table[i].ip == address) e = &table[i];
    }
    if (e == NULL && tableCount < MAX_NODES) {
        e = &table[tableCount++];
        memset(e, 0, sizeof(NodeEntry));
        e->ip = address;
    }
    if (e != NULL) {
        memcpy(e->shortName, p + 26, 18);
        e->shortName[17] = 0;
        memcpy(e->longName, p + 44, 64);
        e->longName[63] = 0;
        if (len >= 207) memcpy(e->mac, p + 201, 6);
        int ports = p[173] > 4 ? 4 : p[173];
        for (int i = 0; i < ports; i++) {
            if (!(p[174 + i] & 0x80)) continue; /* not an output port */
            short universe = (short) (((p[18] & 0x7f) << 8) | ((p[19] & 0x0f) << 4) | (p[190 + i] & 0x0f));
            int j = 0;
            while (j < e->count && e->universe[j] != universe) j++;
            if (j == e->count) {
                if (j == MAX_UNIVERSES) continue;
                e->universe[e->count++] = universe;
            }
            e->lastMillis[j] = now;
        }
    }
    pthread_mutex_unlock(&lock);

    jclass c = (*env)->FindClass(env, "com/selrovel/artnet/CLTArtPollReplyObject");
    jobject reply = (*env)->NewObject(env, c, (*env)->GetMethodID(env, c, "<init>", "()V"));
    (*env)->SetByteField(env, reply, (*env)->GetFieldID(env, c, "VersInfoH", "B"), (jbyte) p[16]);
    (*env)->SetByteField(env, reply, (*env)->GetFieldID(env, c, "VersInfoL", "B"), (jbyte) p[17]);
    unsigned char filler[26];
    memset(filler, 0, sizeof(filler));
    if (len > 213) memcpy(filler, p + 213, len - 213 > 26 ? 26 : len - 213);
    jbyteArray f = toJava(env, filler, 26);
    (*env)->SetObjectField(env, reply, (*env)->GetFieldID(env, c, "Filler", "[B"), f);
    jclass c2j = (*env)->FindClass(env, C2J);
    (*env)->CallStaticVoidMethod(env, c2j, (*env)->GetStaticMethodID(env, c2j, "handlePollReplay",
                                 "(Lcom/selrovel/artnet/CLTArtPollReplyObject;)V"), reply);
    failed(env);
    artnetResponse(env, RESULT_SUCCESS, CMD_POLL_REPLY, NULL, 0);
}

/* each UID goes to Kotlin as manufacturer then device id, low byte first */
static void handleTodData(JNIEnv *env, const unsigned char *p, int len) {
    if (len < 28) return;
    int count = p[27];
    if (p[22] != 0x00 || 28 + 6 * count > len) {
        logJava(env, "ArtTodData malformed or TodNak, ignored");
        return;
    }
    jclass c2j = (*env)->FindClass(env, C2J);
    if (!(*env)->CallStaticBooleanMethod(env, c2j, (*env)->GetStaticMethodID(env, c2j, "getIsScanFixture", "()Z"))) {
        return;
    }
    jclass byteArrayClass = (*env)->FindClass(env, "[B");
    jobjectArray uids = (*env)->NewObjectArray(env, count, byteArrayClass, NULL);
    for (int i = 0; i < count; i++) {
        const unsigned char *u = p + 28 + 6 * i;
        unsigned char le[6] = {u[1], u[0], u[5], u[4], u[3], u[2]};
        jbyteArray a = toJava(env, le, 6);
        (*env)->SetObjectArrayElement(env, uids, i, a);
        (*env)->DeleteLocalRef(env, a);
    }
    jclass c = (*env)->FindClass(env, "com/selrovel/artnet/CLArtTodDataObejct");
    jobject tod = (*env)->NewObject(env, c, (*env)->GetMethodID(env, c, "<init>", "(III[[B)V"),
                                    count, p[21] & 0x7f, p[23] & 0xff, uids);
    (*env)->CallStaticVoidMethod(env, c2j, (*env)->GetStaticMethodID(env, c2j, "handleTodData",
                                 "(Lcom/selrovel/artnet/CLArtTodDataObejct;)V"), tod);
    failed(env);
}

static int be16(const unsigned char *p) { return (p[0] << 8) | p[1]; }

static void handleDeviceInfo(JNIEnv *env, const unsigned char *pd, int manufacturer, int device) {
    jclass c = (*env)->FindClass(env, "com/selrovel/artnet/CLGetDeviceInfoResponseObject");
    jobject info = (*env)->NewObject(env, c, (*env)->GetMethodID(env, c, "<init>", "()V"));
    (*env)->SetShortField(env, info, (*env)->GetFieldID(env, c, "RDMProtocolVersion", "S"), (jshort) be16(pd));
    (*env)->SetShortField(env, info, (*env)->GetFieldID(env, c, "DeviceModelID", "S"), (jshort) be16(pd + 2));
    (*env)->SetShortField(env, info, (*env)->GetFieldID(env, c, "ProductCategory", "S"), (jshort) be16(pd + 4));
    (*env)->SetIntField(env, info, (*env)->GetFieldID(env, c, "SoftwareVersionID", "I"),
                        (jint) (((unsigned int) be16(pd + 6) << 16) | be16(pd + 8)));
    (*env)->SetShortField(env, info, (*env)->GetFieldID(env, c, "DMX512Footprint", "S"), (jshort) be16(pd + 10));
    (*env)->SetShortField(env, info, (*env)->GetFieldID(env, c, "DMX512Personality", "S"), (jshort) be16(pd + 12));
    (*env)->SetShortField(env, info, (*env)->GetFieldID(env, c, "DMX512StartAddress", "S"), (jshort) be16(pd + 14));
    (*env)->SetShortField(env, info, (*env)->GetFieldID(env, c, "SubDeviceCount", "S"), (jshort) be16(pd + 16));
    (*env)->SetByteField(env, info, (*env)->GetFieldID(env, c, "SensorCount", "B"), (jbyte) pd[18]);
    jclass c2j = (*env)->FindClass(env, C2J);
    (*env)->CallStaticVoidMethod(env, c2j, (*env)->GetStaticMethodID(env, c2j, "handleDeviceInfoResponse",
                                 "(Lcom/selrovel/artnet/CLGetDeviceInfoResponseObject;SI)V"),
                                 info, (jshort) manufacturer, (jint) device);
    failed(env);
}

/* an RDM GET or SET response inside ArtRdm, told to Kotlin by the command it answers */
static void handleRdm(JNIEnv *env, const unsigned char *p, int len) {
    const unsigned char *r = p + 24;
    int avail = len - 24;
    if (avail < 25 || r[0] != RDM_SUB_SC || r[1] < 24 || r[1] - 1 + 2 > avail) {
        logJava(env, "ArtRdm malformed, ignored");
        return;
    }
    int msgLen = r[1] - 1;
    if (rdmChecksum(r, msgLen) != (unsigned int) be16(r + msgLen) || r[22] != r[1] - 24) {
        logJava(env, "RDM checksum or length wrong, ignored");
        return;
    }
    int cc = r[19];
    if (cc != RDM_GET_RESPONSE && cc != RDM_SET_RESPONSE) return;
    int manufacturer = be16(r + 8);
    int device = (int) (((unsigned int) be16(r + 10) << 16) | be16(r + 12));
    int pid = be16(r + 20);
    int pdl = r[22];
    const unsigned char *pd = r + 23;
    int result = r[15] == 0x00 ? RESULT_SUCCESS : RESULT_FAIL;
    int command;
    switch (pid) {
        case 0x0060: command = CMD_DEVICE_INFO; break;
        case 0x00E0: command = CMD_PERSONALITY; break;
        case 0x00F0: command = CMD_AUTO_LAYOUT; break;
        case 0x0201: command = CMD_TEMPERATURE; break;
        case 0x8002: command = cc == RDM_GET_RESPONSE ? CMD_GET_SETTING : CMD_SET_SETTING; break;
        case 0x8004: command = CMD_SYNC_TIME; break;
        default: return;
    }
    if (command == CMD_DEVICE_INFO && result == RESULT_SUCCESS) {
        if (pdl < 19) return;
        handleDeviceInfo(env, pd, manufacturer, device);
    }
    artnetResponse(env, result, command, pd, pdl);
}

JNIEXPORT void JNICALL
Java_com_selrovel_artnet_Manager_CLArtnetManager_handleReceiveData(JNIEnv *env, jobject thiz, jbyteArray data,
                                                                   jint dataLength, jint address) {
    unsigned char p[1024];
    int len = (*env)->GetArrayLength(env, data);
    if (dataLength < len) len = dataLength;
    if (len > (int) sizeof(p)) len = sizeof(p);
    if (len < 12) return;
    (*env)->GetByteArrayRegion(env, data, 0, len, (jbyte *) p);
    if (memcmp(p, "Art-Net", 8) != 0) return;
    switch (p[8] | (p[9] << 8)) {
        case OP_POLL_REPLY: handlePollReply(env, p, len, address); break;
        case OP_TOD_DATA: handleTodData(env, p, len); break;
        case OP_RDM: handleRdm(env, p, len); break;
        default: break;
    }
}

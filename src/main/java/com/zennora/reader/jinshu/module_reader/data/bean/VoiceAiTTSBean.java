package com.zennora.reader.jinshu.module_reader.data.bean;

/**
 * The AI voice's reading of one piece of text: the address to play it from (audio) and the
 * address of its mp3 to download (mp3_stream); either may be empty.
 */
public class VoiceAiTTSBean {
    public String audio;
    public String mp3_stream;
}

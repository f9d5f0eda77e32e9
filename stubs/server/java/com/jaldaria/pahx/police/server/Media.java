/*
 * Part of the stand-in for the app's server (see StubServer): the seed's media made at start-up,
 * plain placeholders only: a solid-colour PNG image, a silent WAV voice clip and a short MJPEG AVI
 * video of solid-colour frames; and the content type of a file by its name.
 */
package com.jaldaria.pahx.police.server;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class Media {

    final byte[] data;
    final String contentType;

    Media(byte[] data, String contentType) {
        this.data = data;
        this.contentType = contentType;
    }

    /** A placeholder for the seed file name: .png/.jpg an image, .wav silence, .avi a video; colour "#rrggbb". */
    static Media make(String name, String colour) {
        Color c = colour == null || colour.isEmpty() ? Color.GRAY : Color.decode(colour);
        String lower = name.toLowerCase();
        byte[] data;
        if (lower.endsWith(".png")) {
            data = image(c, 320, 240, "png");
        } else if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            data = image(c, 320, 240, "jpg");
        } else if (lower.endsWith(".wav")) {
            data = silentWav(1);
        } else if (lower.endsWith(".avi")) {
            data = mjpegAvi(c, 160, 120, 2);
        } else {
            throw new IllegalArgumentException("no placeholder for " + name);
        }
        return new Media(data, typeOf(name));
    }

    static String typeOf(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return "image/jpeg";
        if (lower.endsWith(".gif")) return "image/gif";
        if (lower.endsWith(".webp")) return "image/webp";
        if (lower.endsWith(".wav")) return "audio/wav";
        if (lower.endsWith(".amr")) return "audio/amr";
        if (lower.endsWith(".mp3")) return "audio/mpeg";
        if (lower.endsWith(".avi")) return "video/x-msvideo";
        if (lower.endsWith(".mp4")) return "video/mp4";
        if (lower.endsWith(".3gp")) return "video/3gpp";
        return "application/octet-stream";
    }

    private static byte[] image(Color c, int width, int height, String format) {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(c);
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, format, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** PCM 16-bit mono 8 kHz, all zero. */
    private static byte[] silentWav(int seconds) {
        int dataSize = 8000 * 2 * seconds;
        ByteBuffer b = le(44 + dataSize);
        b.put(ascii("RIFF")).putInt(36 + dataSize).put(ascii("WAVE"));
        b.put(ascii("fmt ")).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16);
        b.put(ascii("data")).putInt(dataSize);
        return b.array();
    }

    /** RIFF AVI with one MJPEG stream at 1 frame a second, with its idx1 index. */
    private static byte[] mjpegAvi(Color c, int width, int height, int frameCount) {
        List<byte[]> frames = new ArrayList<>();
        int moviSize = 4;
        int maxFrame = 0;
        for (int i = 0; i < frameCount; i++) {
            byte[] jpeg = image(i % 2 == 0 ? c : c.darker(), width, height, "jpg");
            frames.add(jpeg);
            moviSize += 8 + jpeg.length + (jpeg.length & 1);
            maxFrame = Math.max(maxFrame, jpeg.length);
        }
        int strlSize = 4 + (8 + 56) + (8 + 40);
        int hdrlSize = 4 + (8 + 56) + (8 + strlSize);
        int idxSize = 16 * frameCount;
        int riffSize = 4 + (8 + hdrlSize) + (8 + moviSize) + (8 + idxSize);
        ByteBuffer b = le(8 + riffSize);
        b.put(ascii("RIFF")).putInt(riffSize).put(ascii("AVI "));
        b.put(ascii("LIST")).putInt(hdrlSize).put(ascii("hdrl"));
        b.put(ascii("avih")).putInt(56).putInt(1000000).putInt(maxFrame).putInt(0).putInt(0x10)
                .putInt(frameCount).putInt(0).putInt(1).putInt(maxFrame).putInt(width).putInt(height)
                .putInt(0).putInt(0).putInt(0).putInt(0);
        b.put(ascii("LIST")).putInt(strlSize).put(ascii("strl"));
        b.put(ascii("strh")).putInt(56).put(ascii("vids")).put(ascii("MJPG")).putInt(0)
                .putShort((short) 0).putShort((short) 0).putInt(0).putInt(1).putInt(1).putInt(0)
                .putInt(frameCount).putInt(maxFrame).putInt(-1).putInt(0)
                .putShort((short) 0).putShort((short) 0).putShort((short) width).putShort((short) height);
        b.put(ascii("strf")).putInt(40).putInt(40).putInt(width).putInt(height).putShort((short) 1)
                .putShort((short) 24).put(ascii("MJPG")).putInt(width * height * 3)
                .putInt(0).putInt(0).putInt(0).putInt(0);
        b.put(ascii("LIST")).putInt(moviSize).put(ascii("movi"));
        int[] offsets = new int[frameCount];
        int offset = 4;
        for (int i = 0; i < frameCount; i++) {
            byte[] jpeg = frames.get(i);
            offsets[i] = offset;
            b.put(ascii("00dc")).putInt(jpeg.length).put(jpeg);
            if ((jpeg.length & 1) == 1) {
                b.put((byte) 0);
            }
            offset += 8 + jpeg.length + (jpeg.length & 1);
        }
        b.put(ascii("idx1")).putInt(idxSize);
        for (int i = 0; i < frameCount; i++) {
            b.put(ascii("00dc")).putInt(0x10).putInt(offsets[i]).putInt(frames.get(i).length);
        }
        return b.array();
    }

    private static ByteBuffer le(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    private static byte[] ascii(String fourcc) {
        return fourcc.getBytes(StandardCharsets.US_ASCII);
    }
}
